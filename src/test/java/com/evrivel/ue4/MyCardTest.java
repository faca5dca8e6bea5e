/*
 * Checks MyCard's client-id validation, which pay-result intents reach the game, and that a
 * Shipping build turns off the debug log for every instance. newMyCard builds a fresh activity
 * each time and records each purchase callback as "errorCode tradeId".
 */
package com.evrivel.ue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyCardTest
{
	private final List<String> calls = new ArrayList<String>();

	private MyCard newMyCard(String buildConfiguration)
	{
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		return new MyCard(activity, null, "com.dorrovex.samblade.tw", buildConfiguration)
		{
			@Override
			public void nativePurchaseComplete(int errorCode, String tradeId)
			{
				calls.add(errorCode + " " + tradeId);
			}
		};
	}

	@Test
	public void initNeedsAClientId()
	{
		MyCard myCard = newMyCard("Development");
		myCard.init("mycard-client");
		assertTrue(myCard.Initialized);

		for(String invalid : new String[] {"", null})
		{
			myCard = newMyCard("Development");
			myCard.init(invalid);
			assertFalse(myCard.Initialized);
		}
	}

	@Test
	public void payResultPassesOnlyTheMyCardUri()
	{
		MyCard myCard = newMyCard("Development");
		myCard.init("mycard-client");
		myCard.onPayResult(new Intent(Intent.ACTION_VIEW, Uri.parse("mycard3rdp.com.example://payresult?trade=T1")));
		myCard.onPayResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/payresult?trade=T2")));
		myCard.onPayResult(new Intent());

		// Only the mycard3rdp URI gets through, passed whole as the trade id with code 0; the
		// https URI and the intent without data give no callback.
		assertEquals(List.of("0 mycard3rdp.com.example://payresult?trade=T1"), calls);
	}

	@Test
	public void shippingSilencesTheDebugLog() throws Exception
	{
		newMyCard("Development").init("mycard-client");
		assertFalse(ShadowLog.getLogsForTag("UE4").isEmpty());

		ShadowLog.clear();
		try
		{
			newMyCard("Shipping").init("mycard-client");
			// A Development instance made after a Shipping one logs nothing either, since the
			// suppression is one static flag.
			newMyCard("Development").init("mycard-client");
			assertTrue(ShadowLog.getLogsForTag("UE4").isEmpty());
		}
		finally
		{
			// the engine's flag is static: the other tests in this JVM log again
			Field suppressed = Logger.class.getDeclaredField("suppressed");
			// Logger has only suppressLogs and no call to undo it, so the flag is reset by
			// reflection.
			suppressed.setAccessible(true);
			suppressed.set(null, false);
		}
	}
}
