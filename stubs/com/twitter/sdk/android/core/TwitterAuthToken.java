// Stand-in for the Twitter SDK's OAuth token: Q is the token, R its secret.
package com.twitter.sdk.android.core;

public class TwitterAuthToken
{
	public final String Q;
	public final String R;

	public TwitterAuthToken(String token, String secret)
	{
		Q = token;
		R = secret;
	}
}
