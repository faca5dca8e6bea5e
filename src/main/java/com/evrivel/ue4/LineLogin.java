/*
 * Bridges LINE login, logout and token refresh between GameActivity and native game code. init
 * must run first: it builds the LineApiClient that tryAutoLogin, logout and refreshAuthToken use,
 * and it stores the client id that login puts into the login intent. login starts the LINE login
 * activity, and GameActivity must hand the result back through onActivityResult, which reports to
 * nativeLoginComplete. logout runs on an AsyncTask and reports to nativeLogoutComplete. Error
 * numbers differ by path: logout maps codes to its own 0–5 range, while sign-in passes the
 * response code's enum ordinal.
 */
package com.evrivel.ue4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.linecorp.linesdk.LineApiResponse;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.ArrayList;
import java.util.List;

public class LineLogin
{
	private GameActivity activity;
	private Logger logger;
	private String packageName;
	private LineApiClient apiClient;
	private String clientId;
	/**
	 * Set once in the constructor; when true, init silences all logging through
	 * Logger.suppressLogs.
	 */
	boolean isShipping = false;

	/**
	 * Becomes true only after init receives a non-empty client id and builds apiClient.
	 */
	public boolean Initialized = false;

	/**
	 * inLogger is not kept; a new Logger tagged "UE4"/"LINE" is created instead.
	 * BuildConfiguration must be non-null because equals is called on it.
	 */
	public LineLogin(GameActivity inActivity, Logger inLogger, String appId, String BuildConfiguration)
	{
		activity = inActivity;
		logger = new Logger("UE4", "LINE");
		packageName = appId;
		isShipping = BuildConfiguration.equals("Shipping");
	}

	public boolean tryAutoLogin()
	{
		LineApiResponse<LineCredential> rt = null;
		// Needs apiClient from a successful init. Auto-login requires a stored access token with
		// positive remaining lifetime and then a successful server verification. In every other
		// case it returns false without calling native code.
		if(apiClient.getCurrentAccessToken().isSuccess() && 0 < apiClient.getCurrentAccessToken().getResponseData().getExpiresInMillis())
		{
			rt = apiClient.verifyToken();
			if(rt != null && rt.isSuccess())
			{
				logger.debug("AutoLogin true");
				nativeLoginComplete(0, apiClient.getCurrentAccessToken().getResponseData().getTokenString());
				return true;
			}
		}
		logger.debug("AutoLogin false");
		return false;
	}

	/**
	 * Runs apiClient.logout in the background and reports the outcome from onPostExecute.
	 */
	public class LogoutTask extends AsyncTask<Void, Void, LineApiResponse> {
		@Override
		protected LineApiResponse doInBackground(Void... params)
		{
			return apiClient.logout();
		}

		@Override
		protected void onPostExecute(LineApiResponse result)
		{
			if(result.isSuccess())
			{
				nativeLogoutComplete(0);
			}
			else
			{
				int errorCode = 0;
				// Maps a failed response to a fixed number, e.g. NETWORK_ERROR gives 4 and any
				// unlisted code gives 5.
				switch(result.getResponseCode())
				{
					case SUCCESS:
						errorCode = 0;
						break;
					case CANCEL:
						errorCode = 1;
						break;
					case AUTHENTICATION_AGENT_ERROR:
						errorCode = 2;
						break;
					case SERVER_ERROR:
						errorCode = 3;
						break;
					case NETWORK_ERROR:
						errorCode = 4;
						break;
					default:
						errorCode = 5;
						break;
				}
				nativeLogoutComplete(errorCode);
			}
		}
	}

	public void init(String inClientId)
	{
		if(isShipping)
			Logger.suppressLogs();
		if(inClientId != null && !inClientId.isEmpty())
		{
			logger.debug("init");
			logger.debug("packageName: " + packageName);

			clientId = inClientId;
			logger.debug("LineLogIn clientId:" + clientId);
			apiClient = new LineApiClientBuilder(activity.getBaseContext(), clientId).build();
			Initialized = true;
		}
		else
		{
			logger.debug("clientId: "+inClientId+" is invalid");
		}
		logger.debug("init complete: "+Initialized);
	}

	public void login(String[] scopes)
	{
		logger.debug("login:" + scopes.toString());

		List<Scope> listScopes = new ArrayList<Scope>();
		for(int i = 0; i < scopes.length; i++)
		{
			// Converts strings in order, one Scope per entry, duplicates included.
			listScopes.add(Scope.findScope(scopes[i]));
		}

		// onActivityResult compares against this request code, so both constants must stay equal
		// or sign-in results are ignored.
		final int REQUEST_SIGN_IN = 1234568;
		Context context = activity.getBaseContext();
		LineAuthenticationParams.Builder param_builder = new LineAuthenticationParams.Builder();
		param_builder.scopes(listScopes);
		Intent intent = LineLoginApi.getLoginIntent(context, this.clientId,param_builder.build());
		if(intent != null)
		{
			logger.debug("login start activity:");
			activity.startActivityForResult(intent, REQUEST_SIGN_IN);
		}
		else
		{
			logger.debug("getLoginIntent failure:");
			// A null intent is reported as error 2 with an empty token, and no activity is
			// started.
			nativeLoginComplete(2, "");
		}
	}

	public void logout()
	{
		logger.debug("logout");
		try {
			LogoutTask task = new LogoutTask();
			// The result arrives later through LogoutTask.onPostExecute; exceptions thrown while
			// starting the task are only printed.
			task.execute();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		logger.debug("onActivityResult: " + requestCode + " result: " + resultCode);

		final int REQUEST_SIGN_IN = 1234568;
		if (requestCode == REQUEST_SIGN_IN)
		{
			logger.debug("onActivityResult REQUEST_SIGN_IN");
			logger.debug("data: " + (data != null ? data.toString() : "null"));

			// A non-OK result code is not treated as failure here; the outcome comes only from the
			// LINE result parsed below.
			if (resultCode == Activity.RESULT_OK)
			{
				logger.debug("signing in");
			}
			
			LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
			LineApiResponseCode resultCode_LineLogin = result.getResponseCode();
			// Native code receives the enum ordinal, so the number depends on
			// LineApiResponseCode's declaration order. It gets the token on success, an empty
			// string on cancel, and the error data text otherwise.
			switch (resultCode_LineLogin)
			{
				case SUCCESS:
					{
						String token = result.getLineCredential().getAccessToken().getTokenString();

						nativeLoginComplete(resultCode_LineLogin.ordinal(), token);
					}
					break;

				case CANCEL:
					logger.debug("LINE Login Canceled by user.");
					nativeLoginComplete(resultCode_LineLogin.ordinal(), "");
					break;

				default:
					logger.debug("Login FAILED!");
					logger.debug(result.getErrorData().toString());
					nativeLoginComplete(resultCode_LineLogin.ordinal(), result.getErrorData().toString());
					break;
			}
			logger.debug("onActivityResult end");
		}
	}

	/**
	 * Lifecycle hooks only log; this class holds nothing to release.
	 */
	public void onDestroy()
	{
		logger.debug("onDestroy");
	}

	public void onStart()
	{
		logger.debug("onStart");
	}

	public void onStop()
	{
		logger.debug("onStop");
	}
	
	public void refreshAuthToken()
	{
		logger.debug("refreshAuthToken");
		// Success sends code 0 with the refreshed token string. A null or failed response sends
		// code 2 with an empty token, the same failure number login uses for a missing intent.
		if(apiClient.refreshAccessToken() != null && apiClient.refreshAccessToken().isSuccess())
		{
			nativeRefreshAuthTokenComplete(0, apiClient.refreshAccessToken().getResponseData().getTokenString());
		}
		else
		{
			nativeRefreshAuthTokenComplete(2, "");
		}
	}
	
	/**
	 * Declared native and implemented outside Java; these three calls are the only way results
	 * leave this class.
	 */
	public native void nativeLoginComplete(int errorCode, String accessToken);
	public native void nativeLogoutComplete(int errorCode);
	public native void nativeRefreshAuthTokenComplete(int errorCode, String token);
}
