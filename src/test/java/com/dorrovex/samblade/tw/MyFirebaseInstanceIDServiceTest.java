/*
 * Checks that the app's instance-id service, on a token refresh, logs the install's current token
 * under the UE4 tag.
 */
package com.dorrovex.samblade.tw;

import static org.junit.Assert.assertEquals;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest
{
	@Test
	public void tokenRefreshLogsTheInstallsToken()
	{
		MyFirebaseInstanceIDService service = Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get();
		ShadowLog.clear();
		service.onTokenRefresh();

		// The log was cleared after create(), so index 1 means the refresh writes one UE4 line
		// before the token line.
		assertEquals("Refreshed Token : " + FirebaseInstanceId.getInstance().getToken(), ShadowLog.getLogsForTag("UE4").get(1).msg);
	}
}
