// Stand-in for the Twitter SDK's result: the data that a callback's success carries.
package com.twitter.sdk.android.core;

public class m<T>
{
	public final T a;

	public m(T inData)
	{
		a = inData;
	}
}
