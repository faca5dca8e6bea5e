// Stand-in for the Twitter SDK's exception.
package com.twitter.sdk.android.core;

public class w extends RuntimeException
{
	public w(String message)
	{
		super(message);
	}
}
