// Stand-in for the Twitter SDK's core: the one instance, made when the SDK is initialised, holding
// the session manager.
package com.twitter.sdk.android.core;

public class TwitterCore
{
	static TwitterCore instance;

	private final SessionManager sessionManager = new SessionManager();

	TwitterCore()
	{
	}

	public static TwitterCore getInstance()
	{
		if(instance == null)
			throw new IllegalStateException("the Twitter SDK is not initialised");
		return instance;
	}

	public SessionManager getSessionManager()
	{
		return sessionManager;
	}
}
