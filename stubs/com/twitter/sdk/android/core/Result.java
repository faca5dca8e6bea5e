// Stand-in for the Twitter SDK's result: the data that a callback's success carries.
package com.twitter.sdk.android.core;

public class Result<T>
{
	public final T data;

	public Result(T inData)
	{
		data = inData;
	}
}
