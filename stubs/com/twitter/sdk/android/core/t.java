// Stand-in for the Twitter SDK's configuration and its builder. Nothing in the stand-in reads the
// settings, so the builder only hands on a configuration to initialise the SDK with.
package com.twitter.sdk.android.core;

import android.content.Context;

public class t
{
	private t()
	{
	}

	public static class b_2
	{
		public b_2(Context context)
		{
		}

		public b_2 c(e_2 logger)
		{
			return this;
		}

		public b_2 d(TwitterAuthConfig authConfig)
		{
			return this;
		}

		public b_2 b(boolean debug)
		{
			return this;
		}

		public t a()
		{
			return new t();
		}
	}
}
