// Stand-in for the Twitter SDK's session manager: it holds the active session in memory.
package com.twitter.sdk.android.core;

public class SessionManager
{
	/**
	 * Held in memory only; the Twitter SDK's session manager also persists the session across
	 * restarts.
	 */
	private TwitterSession activeSession;

	public TwitterSession getActiveSession()
	{
		return activeSession;
	}

	public void setActiveSession(TwitterSession session)
	{
		activeSession = session;
	}

	public void clearActiveSession()
	{
		activeSession = null;
	}
}
