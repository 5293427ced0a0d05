/*
 * Forwards identity, events and screen views to the Leanplum SDK. The first identify configures
 * and starts the SDK. Every identify sets the login and environment attributes, and also the user
 * id when someone is logged in. Events are built into property maps on the calling thread and sent
 * from one computation worker; logout only marks the user as logged out.
 */
package com.evmemex.tracking.trackers

import android.app.Application
import com.evmemex.Device
import com.evmemex.I2GEnvironment
import com.evmemex.di.providerDelegate
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingElement
import com.evmemex.tracking.TrackingElementScreen
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.providers.TrackingSession
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.annotations.Parser
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class LeanplumTracking(
    private val application: Application,
    private val session: TrackingSession,
    private val leanplumAggregatorSetup: () -> Unit // void() -> void
) : Tracking {



    private val env: I2GEnvironment by providerDelegate()
    private val device: Device by providerDelegate()

    /**
     * A single worker runs its tasks one after another in scheduling order, so Leanplum receives
     * events in the order they were tracked, off the caller's thread.
     */
    private val worker = Schedulers.computation().createWorker()

    private val started = AtomicBoolean(false)



    /**
     * getAndSet marks the SDK as started before start runs, so start runs at most once, even if it
     * throws partway.
     */
    override fun identify() {
        // We have to start just once.
        if (!started.getAndSet(true)) start()

        if (session.isLoggedIn) {
            val trackingId = session.currentAccount().trackingId
            Timber.v("[LEANPLUM] Tracking Set: $trackingId")
            Leanplum.setUserId(trackingId)
        }

        // The when covers every environment type with no else, so a new type must be added here
        // for the code to compile.
        val params = mapOf(
            "IsLoggedIn" to session.isLoggedIn,
            "I2gEnvironment" to when(env.type) {
                I2GEnvironment.Type.INT -> "INT"
                I2GEnvironment.Type.QA -> "QA"
                I2GEnvironment.Type.STAGING -> "STAGING"
                I2GEnvironment.Type.PROD -> "PROD"
            }
        )

        Leanplum.setUserAttributes(params)
    }

    /**
     * Track that an event occurred.
     */
    override fun track(trackingEvent: TrackingEvent) {
        // Properties are built now, before scheduling, so the worker sends the data as it was when
        // track was called.
        val properties = trackingEvent.getProperties()
        worker.schedule {
            Timber.v("[LEANPLUM] Tracking event: ${trackingEvent.name}")
            Leanplum.track(trackingEvent.name, properties)
        }
    }

    /**
     * Track that a screen was viewed.
     */
    override fun screen(trackingElementObject: TrackingElementScreen) {
        val properties = trackingElementObject.getProperties()
        worker.schedule {
            Timber.v("[LEANPLUM] Tracking screen view: ${trackingElementObject.name}")
            // Screens use their plain name, unlike FullStory's view_ prefix, so a screen and an
            // event with the same name cannot be told apart in Leanplum.
            Leanplum.track(trackingElementObject.name, properties)
        }
    }

    /**
     * The user id and the started flag are kept, so the next identify does not run start again.
     */
    override fun logout() {
        Leanplum.setUserAttributes(
            mapOf("IsLoggedIn" to false)
        )
    }



    // List values are flattened into a comma-separated string
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    private fun TrackingElement.getProperties() = buildMapWithNullableValues(dataMapping).mapValues {
        val value = it.value
        // For example, listOf("a", "b") becomes "a, b", since joinToString separates with a comma
        // and a space; other values pass through unchanged.
        if (value is List<*>) {
            value.joinToString()
        } else {
            value
        }
    }

    private fun start() {
        Leanplum.setApplicationContext(application)
        Parser.parseVariables(application)
        LeanplumActivityHelper.enableLifecycleCallbacks(application)

        if (env.debug.globalEnabled) {
            Leanplum.setAppIdForDevelopmentMode(env.keys.leanplum.appId, env.keys.leanplum.accessKey)
        } else {
            Leanplum.setAppIdForProductionMode(env.keys.leanplum.appId, env.keys.leanplum.accessKey)
        }

        leanplumAggregatorSetup()

        // Leanplum's calls go to the app's own server on this machine.
        Leanplum.setApiConnectionSettings("${env.hostUrl.host}:${env.hostUrl.port}", "api", env.hostUrl.isHttps)
        Leanplum.setSocketConnectionSettings(env.hostUrl.host, env.hostUrl.port)

        Leanplum.setDeviceId(device.id)
        Leanplum.start(application)

        Timber.v("[LEANPLUM] Started")
    }

}
