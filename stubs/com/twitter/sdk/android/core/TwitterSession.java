// Stand-in for the Twitter SDK's user session: its auth token and the user id.
package com.twitter.sdk.android.core;

public class TwitterSession
{
	private final TwitterAuthToken authToken;
	private final long userId;

	public TwitterSession(TwitterAuthToken inAuthToken, long inUserId)
	{
		authToken = inAuthToken;
		userId = inUserId;
	}

	public TwitterAuthToken getAuthToken()
	{
		return authToken;
	}

	public long getUserId()
	{
		return userId;
	}
}
