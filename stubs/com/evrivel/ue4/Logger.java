// Stand-in for the engine's Java logger: debug lines go to android.util.Log under the tag, the
// sub-tag in front of the text, until suppressLogs() silences them all.
package com.evrivel.ue4;

import android.util.Log;

public class Logger
{
	private static boolean suppressed = false;

	private final String tag;
	private final String subTag;

	public Logger(String inTag)
	{
		this(inTag, null);
	}

	public Logger(String inTag, String inSubTag)
	{
		tag = inTag;
		subTag = inSubTag;
	}

	public static void suppressLogs()
	{
		suppressed = true;
	}

	public void debug(String message)
	{
		if(!suppressed)
		{
			Log.d(tag, subTag == null ? message : "[" + subTag + "] " + message);
		}
	}
}
