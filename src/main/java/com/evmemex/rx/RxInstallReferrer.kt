/*
 * Wraps the Play Install Referrer client's callback-based connection in a Single that emits the
 * referrer details once setup reports OK. Each subscription builds its own client and connection.
 * Setup failure codes and disconnects become ReferrerError cases, and disposing the Single ends
 * the connection.
 */
package com.evmemex.rx

import android.content.Context
import android.os.DeadObjectException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import io.reactivex.Single

class RxInstallReferrer(private val context: Context) {

    fun referrerDetails(): Single<ReferrerDetails> {
        // Nothing connects until subscription, and each subscriber gets a new client, so
        // subscribing twice opens two connections.
        return Single.create { emitter ->
            val referrerClient: InstallReferrerClient = InstallReferrerClient
                .newBuilder(context)
                .build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerServiceDisconnected() {
                    emitter.onError(ReferrerError.ServiceDisconnected)
                }

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                            emitter.onError(ReferrerError.FeatureNotSupported)
                        }

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED -> {
                            emitter.onError(ReferrerError.ServiceDisconnected)
                        }

                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            emitter.onError(ReferrerError.ServiceUnavailable)
                        }

                        InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR -> {
                            emitter.onError(ReferrerError.DeveloperError)
                        }

                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            try {
                                // Reading installReferrer goes back to the service, so a
                                // DeadObjectException here is reported as ServiceDisconnected
                                // rather than escaping the callback.
                                emitter.onSuccess(referrerClient.installReferrer)
                            } catch (e: DeadObjectException) {
                                emitter.onError(ReferrerError.ServiceDisconnected)
                            }
                        }
                    }
                }
            })
            // RxJava runs this when the subscriber disposes and also after the Single emits
            // success or error. The isReady check skips endConnection when no connection is up.
            emitter.setCancellable {
                if (referrerClient.isReady) referrerClient.endConnection()
            }
        }
    }

    /**
     * Each case is one shared Throwable whose message is the response-code name, so subscribers
     * match on type; the stack trace is captured once, not per failure.
     */
    sealed class ReferrerError(override val message: String) : Throwable() {
        object FeatureNotSupported : ReferrerError("FEATURE_NOT_SUPPORTED")
        object ServiceDisconnected : ReferrerError("SERVICE_DISCONNECTED")
        object ServiceUnavailable : ReferrerError("SERVICE_UNAVAILABLE")
        object DeveloperError : ReferrerError("DEVELOPER_ERROR")
    }
}
