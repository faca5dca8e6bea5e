package com.evrivel.ue4;

import android.content.Intent;
import android.net.Uri;

public class TwitterLogin
{
	private GameActivity activity;
	private Logger logger;
	com.twitter.sdk.android.core.identity.h_2 authClient;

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
		if(inConsumerKey != null && !inConsumerKey.isEmpty() && inConsumerSecret != null && !inConsumerSecret.isEmpty())
		{
			logger.debug("init");

			com.twitter.sdk.android.core.t.b_2 builder = new com.twitter.sdk.android.core.t.b_2(activity);
			builder.c(new com.twitter.sdk.android.core.e_2(3));
			builder.d(new com.twitter.sdk.android.core.TwitterAuthConfig(inConsumerKey, inConsumerSecret));
			builder.b(true);
			com.twitter.sdk.android.core.p.i(builder.a());//初始化Sdk

			authClient = new com.twitter.sdk.android.core.identity.h_2();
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
		final com.twitter.sdk.android.core.y session = com.twitter.sdk.android.core.v.g().h().d();

		if(session != null && session.c() != -1L)
		{
			logger.debug("login getUserId vailed");
			com.twitter.sdk.android.core.TwitterAuthToken authToken = session.a();
			String userName = authToken.Q;
			String token = authToken.R;

			nativeLoginComplete(0, userName, token);
		}
		else
		{
			logger.debug("login getUserId UNKNOWN_USER_ID");
			authClient.a(activity, new com.twitter.sdk.android.core.d_2<com.twitter.sdk.android.core.y>()
					{
						@Override
						public void c(com.twitter.sdk.android.core.w exception)
						{
							logger.debug("login failure");
							nativeLoginComplete(-1, "authorize failure", "");
						}

						@Override
						public void d(com.twitter.sdk.android.core.m<com.twitter.sdk.android.core.y> result)
						{
							logger.debug("login success");
							com.twitter.sdk.android.core.TwitterAuthToken authToken = result.a.a();
							String userName = authToken.Q;
							String token = authToken.R;
							// 授权成功获取用户的登录信息
							nativeLoginComplete(0, userName, token);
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
			authClient.d();// 取消授权清除对应access_token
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

		if(authClient != null && requestCode == authClient.e())
		{
			authClient.g(requestCode, resultCode, data);
		}
	}

	public void onDestroy()
	{
		logger.debug("onDestroy");
	}

	public void handleAuthorizeCallback(Intent inIntent, String authorizeCallback)
	{
		Uri uri = inIntent.getData();
		if(uri != null && uri.toString().startsWith(authorizeCallback))
		{
			String oauthToken = uri.getQueryParameter("oauth_token");
			String oauthVerifier = uri.getQueryParameter("oauth_verifier");
			nativeOnGetAuthorize(oauthToken, oauthVerifier);
			// Only whether the OAuth values arrived is logged, not the values themselves
			logger.debug("[JAVA] - oauth_token received:" + (oauthToken != null) + " oauthVerifier received:" + (oauthVerifier != null));
		}
	}

	public native void nativeLoginComplete(int errorCode, String userName, String token);
	public native void nativeLogoutComplete(int errorCode);
	public native void nativeOnGetAuthorize(String oauthToken, String oauthVerifier);
}
