// Stand-in for the Twitter SDK's entry point: initialising it makes the SDK's one instance, with a
// new session manager.
package com.twitter.sdk.android.core;

public class p
{
	public static void i(t config)
	{
		v.instance = new v();
	}
}
