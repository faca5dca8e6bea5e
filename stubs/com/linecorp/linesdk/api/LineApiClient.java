// Stand-in for the LINE SDK's API client. It answers from the current access token, kept in memory:
// the one that the last successful sign-in gave (auth.LineLoginApi.getLoginResultFromIntent) or the
// last refresh made.
package com.linecorp.linesdk.api;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

import java.util.UUID;

public class LineApiClient
{
	private static LineAccessToken current;

	LineApiClient()
	{
	}

	// Called by the sign-in flow when the LINE app returned a token.
	public static void keep(LineAccessToken token)
	{
		// The public LINE client has no such method; the SDK's own sign-in stores the token in a
		// persisted cache that outlives the process, whereas this static field lasts only for the
		// JVM.
		current = token;
	}

	private static <R> LineApiResponse<R> noSession()
	{
		return new LineApiResponse<R>(LineApiResponseCode.INTERNAL_ERROR, null);
	}

	// Verifies the current token.
	public LineApiResponse<LineCredential> verifyToken()
	{
		return current == null ? noSession() : new LineApiResponse<LineCredential>(LineApiResponseCode.SUCCESS, new LineCredential(current));
	}

	// Logs out: the current token is forgotten.
	public LineApiResponse<?> logout()
	{
		if(current == null)
			return noSession();
		current = null;
		return new LineApiResponse<Void>(LineApiResponseCode.SUCCESS, null);
	}

	// Refreshes the current token to a new token string, with the same lifetime, and keeps it.
	public LineApiResponse<LineAccessToken> refreshAccessToken()
	{
		if(current == null)
			return noSession();
		current = new LineAccessToken(UUID.randomUUID().toString(), current.getExpiresInMillis());
		return new LineApiResponse<LineAccessToken>(LineApiResponseCode.SUCCESS, current);
	}

	// The current token.
	public LineApiResponse<LineAccessToken> getCurrentAccessToken()
	{
		return current == null ? noSession() : new LineApiResponse<LineAccessToken>(LineApiResponseCode.SUCCESS, current);
	}
}
