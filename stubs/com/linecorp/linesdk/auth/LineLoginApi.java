// Stand-in for the LINE SDK's sign-in entry: it makes the intent that starts the LINE app's sign-in
// and reads the result intent that the LINE app returns.
//
// Sign-in intent: action "com.linecorp.linesdk.auth.SIGN_IN", extras "channel_id" (String) and
// "scopes" (String[], the scope codes).
// Result intent extras: "status" (a LineApiResponseCode name: SUCCESS, CANCEL, SERVER_ERROR, ...),
// on SUCCESS "access_token" (String) and "expires_in" (long, ms), else "error_message" (String).
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.api.LineApiClient;

public class LineLoginApi
{
	public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params)
	{
		String[] scopes = new String[params.scopes.size()];
		for(int i = 0; i < scopes.length; i++)
		{
			scopes[i] = params.scopes.get(i).toString();
		}
		// The intent names only an action here, while the LINE SDK's login intent opens its own
		// sign-in activity.
		return new Intent("com.linecorp.linesdk.auth.SIGN_IN")
				.putExtra("channel_id", channelId)
				.putExtra("scopes", scopes);
	}

	public static LineLoginResult getLoginResultFromIntent(Intent data)
	{
		if(data == null || data.getStringExtra("status") == null)
		{
			return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, new LineApiError("no sign-in result"));
		}
		LineApiResponseCode code = LineApiResponseCode.valueOf(data.getStringExtra("status"));
		if(code != LineApiResponseCode.SUCCESS)
		{
			return new LineLoginResult(code, null, new LineApiError(data.getStringExtra("error_message")));
		}
		LineAccessToken token = new LineAccessToken(data.getStringExtra("access_token"), data.getLongExtra("expires_in", 0L));
		LineApiClient.keep(token);
		return new LineLoginResult(code, new LineCredential(token), null);
	}
}
