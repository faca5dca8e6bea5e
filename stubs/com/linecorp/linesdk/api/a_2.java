// Stand-in for the LINE SDK's API client. It answers from the current access token, kept in memory:
// the one that the last successful sign-in gave (auth.a_2.d) or the last refresh made.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.c_2;
import com.linecorp.linesdk.d_2;

import java.util.UUID;

public class a_2
{
	private static LineAccessToken current;

	a_2()
	{
	}

	// Called by the sign-in flow when the LINE app returned a token.
	public static void keep(LineAccessToken token)
	{
		current = token;
	}

	private static <R> c_2<R> noSession()
	{
		return new c_2<R>(d_2.INTERNAL_ERROR, null);
	}

	// Verifies the current token.
	public c_2<LineCredential> a()
	{
		return current == null ? noSession() : new c_2<LineCredential>(d_2.SUCCESS, new LineCredential(current));
	}

	// Logs out: the current token is forgotten.
	public c_2<?> b()
	{
		if(current == null)
			return noSession();
		current = null;
		return new c_2<Void>(d_2.SUCCESS, null);
	}

	// Refreshes the current token to a new token string, with the same lifetime, and keeps it.
	public c_2<LineAccessToken> c()
	{
		if(current == null)
			return noSession();
		current = new LineAccessToken(UUID.randomUUID().toString(), current.a());
		return new c_2<LineAccessToken>(d_2.SUCCESS, current);
	}

	// The current token.
	public c_2<LineAccessToken> d()
	{
		return current == null ? noSession() : new c_2<LineAccessToken>(d_2.SUCCESS, current);
	}
}
