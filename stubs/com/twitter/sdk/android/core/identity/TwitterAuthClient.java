// Stand-in for the Twitter SDK's sign-in client. It starts the Twitter app's sign-in for result and
// reads the result intent that the Twitter app returns.
//
// Sign-in intent: action "com.twitter.sdk.android.core.identity.SIGN_IN", request code
// getRequestCode().
// Result intent (RESULT_OK) extras: "token" (String), "secret" (String), "user_id" (long).
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient
{
	private static final int REQUEST_CODE = 4270;

	private Callback<TwitterSession> pending;

	public TwitterAuthClient()
	{
	}

	public void authorize(Activity activity, Callback<TwitterSession> callback)
	{
		TwitterCore.getInstance(); // throws if the SDK was not initialised
		pending = callback;
		activity.startActivityForResult(new Intent("com.twitter.sdk.android.core.identity.SIGN_IN"), getRequestCode());
	}

	public int getRequestCode()
	{
		return REQUEST_CODE;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// requestCode is not checked here; the Twitter SDK hands the result on only when it
		// matches the pending sign-in.
		Callback<TwitterSession> callback = pending;
		pending = null;
		if(callback == null)
			return;
		if(resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("token") != null && data.getStringExtra("secret") != null)
		{
			TwitterSession session = new TwitterSession(new TwitterAuthToken(data.getStringExtra("token"), data.getStringExtra("secret")), data.getLongExtra("user_id", -1L));
			TwitterCore.getInstance().getSessionManager().setActiveSession(session);
			callback.success(new Result<TwitterSession>(session));
		}
		else
		{
			callback.failure(new TwitterException("sign-in failed, result " + resultCode));
		}
	}

	// Cancels a pending sign-in and forgets the active session.
	public void cancelAuthorize()
	{
		pending = null;
		// The Twitter SDK's cancelAuthorize only ends the pending sign-in and keeps the active
		// session.
		TwitterCore.getInstance().getSessionManager().clearActiveSession();
	}
}
