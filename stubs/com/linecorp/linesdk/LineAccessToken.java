// Stand-in for the LINE SDK's access token: the token string and the time it expires in (ms).
package com.linecorp.linesdk;

public class LineAccessToken
{
	private final String token;
	private final long expiresIn;

	public LineAccessToken(String inToken, long inExpiresIn)
	{
		token = inToken;
		expiresIn = inExpiresIn;
	}

	public long getExpiresInMillis()
	{
		return expiresIn;
	}

	public String getTokenString()
	{
		return token;
	}
}
