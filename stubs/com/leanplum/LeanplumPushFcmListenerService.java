// Stand-in for LeanplumPushFcmListenerService (com.leanplum, Leanplum 4.x), which the served
// Leanplum 5.4.0 no longer has: a Firebase messaging service that, when the token changes, has
// Leanplum read the current token and send it on to its backend.
package com.leanplum;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;

public class LeanplumPushFcmListenerService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        onTokenRefresh();
    }

    /** Runs on each new token; Leanplum fetches the token itself. */
    public void onTokenRefresh() {
        LeanplumCloudMessagingProvider provider = LeanplumPushService.getCloudMessagingProvider();
        if (provider != null) {
            provider.getCurrentRegistrationIdAndUpdateBackend();
        }
    }
}
