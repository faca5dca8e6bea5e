/*
 * Drives TwitterLogin through init validation, sign-in through the Twitter app, the shortcut for
 * an active session, logout and the OAuth authorize callback, recording each native callback as a
 * string in calls. signIn() starts a login, checks that the started activity used the auth
 * client's request code and feeds it the given result, so each test controls what the Twitter app
 * returns.
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TwitterLoginTest
{
	private GameActivity activity;
	private final List<String> calls = new ArrayList<String>();

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	private TwitterLogin newTwitterLogin()
	{
		return new TwitterLogin(activity, null, "com.dorrovex.samblade.tw", "Development")
		{
			@Override
			public void nativeLoginComplete(int errorCode, String token, String secret)
			{
				calls.add("login " + errorCode + " " + token + " " + secret);
			}

			@Override
			public void nativeLogoutComplete(int errorCode)
			{
				calls.add("logout " + errorCode);
			}

			@Override
			public void nativeOnGetAuthorize(String oauthToken, String oauthVerifier)
			{
				calls.add("authorize " + oauthToken + " " + oauthVerifier);
			}
		};
	}

	private TwitterLogin initialized()
	{
		TwitterLogin twitter = newTwitterLogin();
		twitter.init("consumer-key", "consumer-secret");
		return twitter;
	}

	private void signIn(TwitterLogin twitter, int resultCode, Intent data)
	{
		twitter.login();
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// If login answered at once and started nothing, started is null and this line throws.
		assertEquals(twitter.authClient.getRequestCode(), started.requestCode);
		twitter.onActivityResult(started.requestCode, resultCode, data);
	}

	private static Intent appResult(String token, String secret)
	{
		return new Intent().putExtra("token", token).putExtra("secret", secret).putExtra("user_id", 42L);
	}

	@Test
	public void initNeedsKeyAndSecret()
	{
		assertTrue(initialized().Initialized);

		// Each pair blanks or nulls one of the two values; each must leave the plug-in
		// uninitialised.
		String[][] invalid = {{"", "s3cret"}, {null, "s3cret"}, {"consumer-key", ""}, {"consumer-key", null}};
		for(String[] pair : invalid)
		{
			ShadowLog.clear();
			TwitterLogin twitter = newTwitterLogin();
			twitter.init(pair[0], pair[1]);
			assertFalse(twitter.Initialized);
			String logged = ShadowLog.getLogsForTag("UE4").get(0).msg;
			assertTrue(logged, logged.endsWith("is invalid"));
			// The logged message must not echo the consumer secret.
			assertFalse(logged, logged.contains("s3cret"));
		}
	}

	@Test
	public void loginSignsInThroughTheTwitterApp()
	{
		TwitterLogin twitter = initialized();
		signIn(twitter, Activity.RESULT_OK, appResult("oauth-token", "oauth-secret"));
		assertEquals(List.of("login 0 oauth-token oauth-secret"), calls);

		calls.clear();
		// A fresh, re-initialised instance takes the failed sign-in; the test needs no active
		// session here, since login with one answers at once and starts nothing.
		twitter = initialized();
		signIn(twitter, Activity.RESULT_CANCELED, null);
		// A cancelled result gives -1 with "authorize failure" in the token place and an empty
		// secret.
		assertEquals(List.of("login -1 authorize failure "), calls);
	}

	@Test
	public void loginWithAnActiveSessionAnswersAtOnce()
	{
		TwitterLogin twitter = initialized();
		signIn(twitter, Activity.RESULT_OK, appResult("oauth-token", "oauth-secret"));
		calls.clear();

		twitter.login();
		// An active session answers the login with its stored token and starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertEquals(List.of("login 0 oauth-token oauth-secret"), calls);
	}

	@Test
	public void logoutForgetsTheSession()
	{
		// Logout before init, with no session, reports -1; it is the first entry below.
		newTwitterLogin().logout();

		TwitterLogin twitter = initialized();
		signIn(twitter, Activity.RESULT_OK, appResult("oauth-token", "oauth-secret"));
		twitter.logout();
		// After logout the next login starts a sign-in again and reports the new token.
		signIn(twitter, Activity.RESULT_OK, appResult("token-2", "secret-2"));

		assertEquals(List.of("logout -1", "login 0 oauth-token oauth-secret", "logout 0", "login 0 token-2 secret-2"), calls);
	}

	@Test
	public void authorizeCallbackPassesTheOAuthValues()
	{
		TwitterLogin twitter = initialized();
		twitter.handleAuthorizeCallback(new Intent(Intent.ACTION_VIEW, Uri.parse("samblade://twitter?oauth_token=tok&oauth_verifier=ver")), "samblade://twitter");
		// Only a URI starting with the given prefix is reported; the other scheme and the intent
		// without data are ignored.
		twitter.handleAuthorizeCallback(new Intent(Intent.ACTION_VIEW, Uri.parse("other://twitter?oauth_token=x&oauth_verifier=y")), "samblade://twitter");
		twitter.handleAuthorizeCallback(new Intent(), "samblade://twitter");

		assertEquals(List.of("authorize tok ver"), calls);
	}
}
