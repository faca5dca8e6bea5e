/*
 * Connects Twitter sign-in to native game code. init configures the Twitter SDK with the consumer
 * key and secret and creates the TwitterAuthClient that login, logout and onActivityResult rely
 * on. login reuses an active session when one exists; otherwise it starts authorization. The
 * authorization callback fires only after GameActivity forwards the matching activity result
 * through onActivityResult. handleAuthorizeCallback separately takes the OAuth token and verifier
 * from a redirect URI and hands them to native code.
 */
package com.evrivel.ue4;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

public class TwitterLogin
{
	private GameActivity activity;
	private Logger logger;
	/**
	 * Null until init succeeds; while it is null, logout reports -1 and onActivityResult forwards
	 * nothing.
	 */
	TwitterAuthClient authClient;

	boolean isShipping = false;
	public boolean Initialized = false;

	public TwitterLogin(GameActivity inActivity, Logger inLogger, String appId, String BuildConfiguration)
	{
		activity = inActivity;
		logger = new Logger("UE4", "TWITTER");
		isShipping = BuildConfiguration.equals("Shipping");
	}

	public void init(String inConsumerKey, String inConsumerSecret)
	{
		if(isShipping)
			Logger.suppressLogs();
		// Both key and secret must be non-null and non-empty; otherwise the SDK is left
		// uninitialized and Initialized stays false.
		if(inConsumerKey != null && !inConsumerKey.isEmpty() && inConsumerSecret != null && !inConsumerSecret.isEmpty())
		{
			logger.debug("init");

			TwitterConfig.Builder builder = new TwitterConfig.Builder(activity);
			builder.logger(new DefaultLogger(Log.DEBUG));
			builder.twitterAuthConfig(new TwitterAuthConfig(inConsumerKey, inConsumerSecret));
			builder.debug(true);
			Twitter.initialize(builder.build());//初始化Sdk

			authClient = new TwitterAuthClient();
			Initialized = true;
		}
		else
		{
			// A non-empty consumer secret is not written to the log
			logger.debug("ConsumerKey:"+inConsumerKey+" ConsumerSecret:"+(inConsumerSecret == null || inConsumerSecret.isEmpty() ? inConsumerSecret : "<redacted>")+"  is invalid");
		}
		logger.debug("init complete: "+Initialized);
	}

	public void login()
	{
		logger.debug("login");
		final TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();

		// A session whose user id is -1 counts as absent, so authorization runs again.
		if(session != null && session.getUserId() != -1L)
		{
			logger.debug("login getUserId vailed");
			TwitterAuthToken authToken = session.getAuthToken();
			String token = authToken.token;
			String secret = authToken.secret;

			nativeLoginComplete(0, token, secret);
		}
		else
		{
			logger.debug("login getUserId UNKNOWN_USER_ID");
			authClient.authorize(activity, new Callback<TwitterSession>()
					{
						@Override
						public void failure(TwitterException exception)
						{
							logger.debug("login failure");
							// On failure the code is -1, the token argument carries the text
							// "authorize failure", and the secret is empty.
							nativeLoginComplete(-1, "authorize failure", "");
						}

						@Override
						public void success(Result<TwitterSession> result)
						{
							logger.debug("login success");
							TwitterAuthToken authToken = result.data.getAuthToken();
							String token = authToken.token;
							String secret = authToken.secret;
							// 授权成功获取用户的登录信息
							nativeLoginComplete(0, token, secret);
						}
					}
			);
		}
	}

	public void logout()
	{
		logger.debug("logout");
		if(authClient != null)
		{
			logger.debug("logout cancelAuthorize");
			authClient.cancelAuthorize();// 取消授权清除对应access_token
			// Reports success right after cancelAuthorize without waiting for any result.
			nativeLogoutComplete(0);
		}
		else
		{
			logger.debug("logout authClient is null");
			nativeLogoutComplete(-1);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		logger.debug("onActivityResult: " + requestCode + " result: " + resultCode);

		// Only results whose request code matches the auth client's are forwarded; that forwarding
		// is what triggers the authorize callback set in login.
		if(authClient != null && requestCode == authClient.getRequestCode())
		{
			authClient.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onDestroy()
	{
		logger.debug("onDestroy");
	}

	public void handleAuthorizeCallback(Intent inIntent, String authorizeCallback)
	{
		Uri uri = inIntent.getData();
		// authorizeCallback is the expected URI prefix. Either query value is null when absent and
		// is passed to native code as is.
		if(uri != null && uri.toString().startsWith(authorizeCallback))
		{
			String oauthToken = uri.getQueryParameter("oauth_token");
			String oauthVerifier = uri.getQueryParameter("oauth_verifier");
			nativeOnGetAuthorize(oauthToken, oauthVerifier);
			// Only whether the OAuth values arrived is logged, not the values themselves
			logger.debug("[JAVA] - oauth_token received:" + (oauthToken != null) + " oauthVerifier received:" + (oauthVerifier != null));
		}
	}

	public native void nativeLoginComplete(int errorCode, String token, String secret);
	public native void nativeLogoutComplete(int errorCode);
	public native void nativeOnGetAuthorize(String oauthToken, String oauthVerifier);
}
