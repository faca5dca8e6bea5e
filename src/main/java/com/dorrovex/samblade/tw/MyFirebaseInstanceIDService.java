/*
 * Receives Firebase instance-ID token refresh callbacks. It fetches the new token and only logs it
 * through a shared Logger tagged "UE4". Nothing here stores or forwards the token.
 */
package com.dorrovex.samblade.tw;

import com.evrivel.ue4.Logger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static Logger logger = new Logger("UE4");

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        logger.debug("onTokenRefresh() called.");
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        logger.debug("Refreshed Token : " + refreshedToken);
    }
}
