// Stand-in for the LINE SDK's credential: the access token that a sign-in or a verification gave.
package com.linecorp.linesdk;

public class LineCredential
{
	private final LineAccessToken accessToken;

	public LineCredential(LineAccessToken inAccessToken)
	{
		accessToken = inAccessToken;
	}

	public LineAccessToken getAccessToken()
	{
		return accessToken;
	}
}
