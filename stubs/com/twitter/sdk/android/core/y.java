// Stand-in for the Twitter SDK's user session: its auth token and the user id.
package com.twitter.sdk.android.core;

public class y
{
	private final TwitterAuthToken authToken;
	private final long userId;

	public y(TwitterAuthToken inAuthToken, long inUserId)
	{
		authToken = inAuthToken;
		userId = inUserId;
	}

	public TwitterAuthToken a()
	{
		return authToken;
	}

	public long c()
	{
		return userId;
	}
}
