// Stand-in for the Twitter SDK's callback: failure or success.
package com.twitter.sdk.android.core;

public abstract class Callback<T>
{
	public abstract void failure(TwitterException exception);

	public abstract void success(Result<T> result);
}
