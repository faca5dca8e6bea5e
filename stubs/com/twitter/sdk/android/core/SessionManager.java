// Stand-in for the Twitter SDK's session manager: it holds the active session in memory.
package com.twitter.sdk.android.core;

public class SessionManager
{
	private y activeSession;

	public y d()
	{
		return activeSession;
	}

	public void setActiveSession(y session)
	{
		activeSession = session;
	}

	public void clearActiveSession()
	{
		activeSession = null;
	}
}
