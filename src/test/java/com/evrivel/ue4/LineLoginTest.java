/*
 * Drives LineLogin through init, sign-in, auto-login, token refresh and logout, recording each
 * native callback as a string in calls so the exact order and error codes can be asserted. The
 * LINE client's token is static and shared across tests, so setUp clears it; signedIn() feeds a
 * successful sign-in result and then empties calls, so a test starts signed in with nothing
 * recorded.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LineLoginTest
{
	/**
	 * Has to equal the request code that LineLogin starts the LINE sign-in with;
	 * loginStartsTheSignInWithTheScopes checks that.
	 */
	private static final int REQUEST_SIGN_IN = 1234568;

	private GameActivity activity;
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// The kept token is static and outlives a test; without clearing it, a sign-in from an
		// earlier test would let tryAutoLogin succeed.
		com.linecorp.linesdk.api.LineApiClient.keep(null);
	}

	private LineLogin newLineLogin()
	{
		return new LineLogin(activity, null, "com.dorrovex.samblade.tw", "Development")
		{
			@Override
			public void nativeLoginComplete(int errorCode, String accessToken)
			{
				calls.add("login " + errorCode + " " + accessToken);
			}

			@Override
			public void nativeLogoutComplete(int errorCode)
			{
				calls.add("logout " + errorCode);
			}

			@Override
			public void nativeRefreshAuthTokenComplete(int errorCode, String token)
			{
				calls.add("refresh " + errorCode + " " + token);
			}
		};
	}

	private LineLogin signedIn(String token)
	{
		LineLogin line = newLineLogin();
		line.init("1655000000");
		line.onActivityResult(REQUEST_SIGN_IN, Activity.RESULT_OK, new Intent()
				.putExtra("status", "SUCCESS").putExtra("access_token", token).putExtra("expires_in", 2592000000L));
		// Drops the sign-in's own "login 0" so tests see only what follows.
		calls.clear();
		return line;
	}

	@Test
	public void initAcceptsOnlyAClientId()
	{
		LineLogin line = newLineLogin();
		line.init("1655000000");
		assertTrue(line.Initialized);

		for(String invalid : new String[] {"", null})
		{
			ShadowLog.clear();
			LineLogin other = newLineLogin();
			other.init(invalid);
			assertFalse(other.Initialized);
			assertTrue(ShadowLog.getLogsForTag("UE4").get(0).msg.endsWith("clientId: " + invalid + " is invalid"));
		}
	}

	@Test
	public void loginStartsTheSignInWithTheScopes()
	{
		LineLogin line = newLineLogin();
		line.init("1655000000");
		line.login(new String[] {"profile", "openid"});

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(REQUEST_SIGN_IN, started.requestCode);
		assertEquals("1655000000", started.intent.getStringExtra("channel_id"));
		assertArrayEquals(new String[] {"profile", "openid"}, started.intent.getStringArrayExtra("scopes"));
	}

	@Test
	public void signInResultReachesTheGame()
	{
		LineLogin line = newLineLogin();
		line.init("1655000000");
		line.onActivityResult(REQUEST_SIGN_IN, Activity.RESULT_OK, new Intent()
				.putExtra("status", "SUCCESS").putExtra("access_token", "token-2").putExtra("expires_in", 1000L));
		line.onActivityResult(REQUEST_SIGN_IN, Activity.RESULT_CANCELED, new Intent().putExtra("status", "CANCEL"));
		line.onActivityResult(REQUEST_SIGN_IN, Activity.RESULT_CANCELED, new Intent()
				.putExtra("status", "SERVER_ERROR").putExtra("error_message", "server down"));
		line.onActivityResult(REQUEST_SIGN_IN, Activity.RESULT_CANCELED, null);
		// Request code 42 is not the sign-in's, so no callback is made for it.
		line.onActivityResult(42, Activity.RESULT_OK, new Intent().putExtra("status", "SUCCESS"));

		// Error codes are LineApiResponseCode ordinals: SUCCESS 0, CANCEL 1, SERVER_ERROR 3, and
		// INTERNAL_ERROR 5 for the null intent; a cancel without error_message reaches the game as
		// an empty string.
		assertEquals(List.of("login 0 token-2", "login 1 ", "login 3 server down", "login 5 no sign-in result"), calls);
	}

	@Test
	public void tryAutoLoginUsesTheKeptSession()
	{
		LineLogin line = newLineLogin();
		line.init("1655000000");
		assertFalse(line.tryAutoLogin());
		assertEquals(List.of(), calls);

		line = signedIn("token-1");
		assertTrue(line.tryAutoLogin());
		assertEquals(List.of("login 0 token-1"), calls);
	}

	@Test
	public void refreshAuthTokenGivesANewTokenOnlyWithASession()
	{
		LineLogin line = newLineLogin();
		line.init("1655000000");
		line.refreshAuthToken();
		// With no session the refresh reports code 2 and an empty token.
		assertEquals(List.of("refresh 2 "), calls);

		line = signedIn("token-1");
		line.refreshAuthToken();
		assertTrue(line.tryAutoLogin());
		String refreshed = calls.get(0).substring("refresh 0 ".length());
		assertNotEquals("token-1", refreshed);
		// The refreshed token is random, so it is read back from the callback; auto-login then
		// reports that new token, not token-1.
		assertEquals(List.of("refresh 0 " + refreshed, "login 0 " + refreshed), calls);
	}

	@Test
	public void logoutEndsTheSession()
	{
		// Runs background tasks at once; their results on the main looper arrive only at idle().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		LineLogin line = signedIn("token-1");
		line.logout();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(line.tryAutoLogin());

		line.logout();
		shadowOf(Looper.getMainLooper()).idle();
		// The second logout, with no session left, gets 5, the INTERNAL_ERROR ordinal.
		assertEquals(List.of("logout 0", "logout 5"), calls);
	}
}
