// Stand-in for the Twitter SDK's entry point: initialising it makes the SDK's one instance, with a
// new session manager.
package com.twitter.sdk.android.core;

public class Twitter
{
	public static void initialize(TwitterConfig config)
	{
		// Every call makes a new core with no session; the Twitter SDK keeps its first instance on
		// later calls.
		TwitterCore.instance = new TwitterCore();
	}
}
