// Stand-in for the Twitter SDK's app credentials. The stand-in's sign-in needs no consumer key or
// secret, so none is kept.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig
{
	/**
	 * Null key or secret is accepted here; the Twitter SDK's constructor throws
	 * IllegalArgumentException for null.
	 */
	public TwitterAuthConfig(String consumerKey, String consumerSecret)
	{
	}
}
