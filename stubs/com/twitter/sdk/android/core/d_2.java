// Stand-in for the Twitter SDK's callback: c on failure, d on success.
package com.twitter.sdk.android.core;

public abstract class d_2<T>
{
	public abstract void c(w exception);

	public abstract void d(m<T> result);
}
