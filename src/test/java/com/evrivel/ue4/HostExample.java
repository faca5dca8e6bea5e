/*
 * Runs the LINE, Twitter, MyCard and Firebase plug-ins one after another on a single activity and
 * prints each native callback with a "C++ <-" prefix, so the calls the game would receive can be
 * read in order. Each plug-in is an anonymous subclass whose native methods print instead. Sign-in
 * results are answered by hand: the request that a login started is read from the activity's
 * shadow and given a made-up result intent. Nothing is asserted.
 */
package com.evrivel.ue4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorrovex.samblade.tw.MyFirebaseInstanceIDService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: plays the engine's part once. It builds the game's activity, creates the plug-in
 * classes with it, drives each job in the order a game would, and prints what the game's C++ side
 * receives. Run with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
	private static final String APP_ID = "com.dorrovex.samblade.tw";
	private static final String BUILD = "Development";

	private static void cpp(String call)
	{
		System.out.println("C++ <- " + call);
	}

	@Test
	public void run()
	{
		// Sends android.util.Log output to stdout, so the plug-ins' log lines appear among the
		// printed C++ calls.
		ShadowLog.stream = System.out;
		// Background tasks then run at once on the calling thread; what they post to the main
		// looper waits for the idle() call below, which is where LINE's logout reaches the game.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// The shadow records each activity the plug-ins start for result; the next one is read
		// back after each login so its request code can be answered.
		ShadowActivity engine = shadowOf(activity);

		LineLogin line = new LineLogin(activity, null, APP_ID, BUILD)
		{
			@Override
			public void nativeLoginComplete(int errorCode, String accessToken)
			{
				cpp("LineLogin.nativeLoginComplete(" + errorCode + ", " + accessToken + ")");
			}

			@Override
			public void nativeLogoutComplete(int errorCode)
			{
				cpp("LineLogin.nativeLogoutComplete(" + errorCode + ")");
			}

			@Override
			public void nativeRefreshAuthTokenComplete(int errorCode, String token)
			{
				cpp("LineLogin.nativeRefreshAuthTokenComplete(" + errorCode + ", " + token + ")");
			}
		};
		line.init("1655000000");
		line.login(new String[] {"profile", "openid"});
		ShadowActivity.IntentForResult lineSignIn = engine.getNextStartedActivityForResult();
		System.out.println("started " + lineSignIn.intent + " " + lineSignIn.intent.getExtras() + " for request " + lineSignIn.requestCode);
		// expires_in is in milliseconds: 2592000000 ms is 2592000 s, or 30 days.
		line.onActivityResult(lineSignIn.requestCode, Activity.RESULT_OK, new Intent()
				.putExtra("status", "SUCCESS").putExtra("access_token", "line-token-1").putExtra("expires_in", 2592000000L));
		// The sign-in above kept line-token-1, so auto-login reports success with it; the refresh
		// then replaces it with a new random token.
		line.tryAutoLogin();
		line.refreshAuthToken();
		line.logout();
		shadowOf(Looper.getMainLooper()).idle();

		TwitterLogin twitter = new TwitterLogin(activity, null, APP_ID, BUILD)
		{
			@Override
			public void nativeLoginComplete(int errorCode, String token, String secret)
			{
				cpp("TwitterLogin.nativeLoginComplete(" + errorCode + ", " + token + ", " + secret + ")");
			}

			@Override
			public void nativeLogoutComplete(int errorCode)
			{
				cpp("TwitterLogin.nativeLogoutComplete(" + errorCode + ")");
			}

			@Override
			public void nativeOnGetAuthorize(String oauthToken, String oauthVerifier)
			{
				cpp("TwitterLogin.nativeOnGetAuthorize(" + oauthToken + ", " + oauthVerifier + ")");
			}
		};
		twitter.init("consumer-key", "consumer-secret");
		twitter.login();
		ShadowActivity.IntentForResult twitterSignIn = engine.getNextStartedActivityForResult();
		System.out.println("started " + twitterSignIn.intent + " for request " + twitterSignIn.requestCode);
		twitter.onActivityResult(twitterSignIn.requestCode, Activity.RESULT_OK, new Intent()
				.putExtra("token", "twitter-token").putExtra("secret", "twitter-secret").putExtra("user_id", 42L));
		// A session now exists, so this login reports the same token at once and starts no
		// activity.
		twitter.login();
		twitter.handleAuthorizeCallback(new Intent(Intent.ACTION_VIEW,
				Uri.parse("samblade://twitter?oauth_token=oauth-token&oauth_verifier=oauth-verifier")), "samblade://twitter");
		twitter.logout();

		MyCard myCard = new MyCard(activity, null, APP_ID, BUILD)
		{
			@Override
			public void nativePurchaseComplete(int errorCode, String tradeId)
			{
				cpp("MyCard.nativePurchaseComplete(" + errorCode + ", " + tradeId + ")");
			}
		};
		myCard.init("mycard-client");
		myCard.beginPurchase(false, "auth-code");
		// The mycard3rdp scheme URI is passed on whole as the trade id, with error code 0.
		myCard.onPayResult(new Intent(Intent.ACTION_VIEW, Uri.parse("mycard3rdp.com.example://payresult?trade=T1")));

		Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
	}
}
