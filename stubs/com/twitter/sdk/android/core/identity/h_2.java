// Stand-in for the Twitter SDK's sign-in client. It starts the Twitter app's sign-in for result and
// reads the result intent that the Twitter app returns.
//
// Sign-in intent: action "com.twitter.sdk.android.core.identity.SIGN_IN", request code e().
// Result intent (RESULT_OK) extras: "token" (String), "secret" (String), "user_id" (long).
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.d_2;
import com.twitter.sdk.android.core.m;
import com.twitter.sdk.android.core.v;
import com.twitter.sdk.android.core.w;
import com.twitter.sdk.android.core.y;

public class h_2
{
	private static final int REQUEST_CODE = 4270;

	private d_2<y> pending;

	public h_2()
	{
	}

	public void a(Activity activity, d_2<y> callback)
	{
		v.g();
		pending = callback;
		activity.startActivityForResult(new Intent("com.twitter.sdk.android.core.identity.SIGN_IN"), e());
	}

	public int e()
	{
		return REQUEST_CODE;
	}

	public void g(int requestCode, int resultCode, Intent data)
	{
		d_2<y> callback = pending;
		pending = null;
		if(callback == null)
			return;
		if(resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("token") != null && data.getStringExtra("secret") != null)
		{
			y session = new y(new TwitterAuthToken(data.getStringExtra("token"), data.getStringExtra("secret")), data.getLongExtra("user_id", -1L));
			v.g().h().setActiveSession(session);
			callback.d(new m<y>(session));
		}
		else
		{
			callback.c(new w("sign-in failed, result " + resultCode));
		}
	}

	// Cancels a pending sign-in and forgets the active session.
	public void d()
	{
		pending = null;
		v.g().h().clearActiveSession();
	}
}
