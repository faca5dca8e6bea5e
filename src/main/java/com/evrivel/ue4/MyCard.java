/*
 * Hooks MyCard payments into GameActivity. init only validates a client id and sets Initialized,
 * and beginPurchase only logs. The purchase result arrives as an incoming Intent handled by
 * onPayResult, which passes the full data URL to nativePurchaseComplete with code 0 when it
 * carries the expected scheme prefix.
 */
package com.evrivel.ue4;

import android.content.Intent;
import android.net.Uri;

public class MyCard
{
	private GameActivity activity;
	private Logger logger;

	boolean isShipping = false;
	public boolean Initialized = false;

	public MyCard(GameActivity inActivity, Logger inLogger, String appId, String BuildConfiguration)
	{
		activity = inActivity;
		logger = new Logger("UE4", "MYCARD");
		isShipping = BuildConfiguration.equals("Shipping");
	}

	public void init(String inClientId)
	{
		if(isShipping)
			Logger.suppressLogs();
		if(inClientId != null && !inClientId.isEmpty())
		{
			logger.debug("init");
			Initialized = true;
		}
		else
		{
			logger.debug("clientId: "+inClientId+" is invalid");
		}
		logger.debug("init complete: "+Initialized);
	}
	
	public void beginPurchase(boolean useProduction, String AuthCode)
	{
		// The auth code itself is not written to the log
		logger.debug("beginPurchase: "+useProduction + " AuthCode: "+(AuthCode == null ? "null" : "<redacted>"));
	}
	
	public void onPayResult(Intent inIntent)
	{
		Uri uri = inIntent.getData();
		// Intents with no data, or with another URI prefix, are ignored, so native code gets no
		// callback for them.
		if(uri != null && uri.toString().startsWith("mycard3rdp.com.example://"))
		{
			String url = uri.toString();
			logger.debug("[JAVA] - payresult:" + url);
			nativePurchaseComplete(0, url);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		logger.debug("onActivityResult: " + requestCode + " result: " + resultCode);
	}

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
	
	public native void nativePurchaseComplete(int errorCode, String tradeId);
}
