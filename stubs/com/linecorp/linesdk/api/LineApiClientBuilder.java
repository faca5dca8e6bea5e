// Stand-in for the LINE SDK's API client builder.
package com.linecorp.linesdk.api;

import android.content.Context;

public class LineApiClientBuilder
{
	public LineApiClientBuilder(Context context, String channelId)
	{
	}

	public a_2 build()
	{
		return new a_2();
	}
}
