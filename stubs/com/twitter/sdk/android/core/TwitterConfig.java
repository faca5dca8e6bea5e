// Stand-in for the Twitter SDK's configuration and its builder. Nothing in the stand-in reads the
// settings, so the builder only hands on a configuration to initialise the SDK with.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig
{
	private TwitterConfig()
	{
	}

	public static class Builder
	{
		public Builder(Context context)
		{
		}

		public Builder logger(DefaultLogger logger)
		{
			return this;
		}

		public Builder twitterAuthConfig(TwitterAuthConfig authConfig)
		{
			return this;
		}

		public Builder debug(boolean debug)
		{
			return this;
		}

		public TwitterConfig build()
		{
			return new TwitterConfig();
		}
	}
}
