/*
 * Job that sends the device's Firebase push token to the backend, either registering it or
 * unregistering it. After a registration it also hands the token to Braze through the Segment
 * integration. The job requires network; unregistering runs at UI priority and registering at
 * background priority.
 */
package com.evmemex.push

import com.appboy.Appboy
import com.birbit.android.jobqueue.Params
import com.google.firebase.iid.FirebaseInstanceId
import com.evmemex.App
import com.evmemex.di.LazyInjector
import com.evmemex.job.BaseJob
import com.evmemex.network.RegisterForPushPayload
import com.evmemex.network.response.throwIfError
import com.evmemex.network.services.NappyService
import com.segment.analytics.Analytics
import timber.log.Timber

class UpdatePushTokenJob(private val unregister: Boolean = false) : BaseJob(
    Params(if (unregister) BaseJob.Priority.UI.ordinal else BaseJob.Priority.BACKGROUND.ordinal).requireNetwork()
) {

    private val apiService: NappyService by LazyInjector.instance()

    override fun onAdded() {}

    override fun onRunWithContext() {
        // The token can be null if Firebase has not issued one yet, and then no call is made.
        val token = FirebaseInstanceId.getInstance().token
        Timber.d("Firebase token: $token")
        if (token != null) {
            if (unregister) {
                apiService.unregisterForPush(RegisterForPushPayload(token)).execute().throwIfError()
            } else {
                apiService.registerForPush(RegisterForPushPayload(token)).execute().throwIfError()
            }
            Timber.d("Successfully sent push token to backend: $token - unregister: $unregister")
            if (!unregister) {
                // Only registration reaches Braze, and it waits until the Appboy integration is
                // ready, so the callback may run after this method returns.
                Analytics.with(App.INSTANCE).onIntegrationReady<Appboy>("Appboy") {
                    Appboy.getInstance(App.INSTANCE).registerAppboyPushMessages(token)
                    Timber.d("Successfully sent push token to Braze: $token")
                }
            }
        } else {
            Timber.w("Token is null, not sending it to the backend")
        }
    }
}
