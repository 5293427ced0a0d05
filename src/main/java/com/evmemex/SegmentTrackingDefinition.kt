/*
 * Builds the SegmentTracking instance. It creates a Segment Analytics client keyed by the
 * environment's write key, with Appboy and Firebase integrations and lifecycle events, registers
 * it as the process singleton, and wraps it with the tracking session.
 */
package com.evmemex

import android.app.Application
import com.evmemex.tracking.trackers.SegmentTracking
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.android.integrations.appboy.AppboyIntegration
import com.segment.analytics.android.integrations.firebase.FirebaseIntegration
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.URL

class SegmentTrackingDefinition(private val application: Application) : Function2<Scope, DefinitionParameters, SegmentTracking> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SegmentTracking {
        val i2gEnvironment = scope.get<I2GEnvironment>()
        // Any Throwable while building or registering, not only a second registration, falls back
        // to the singleton returned by Analytics.with.
        val segment: Analytics =
            try {
                Analytics.Builder(application, i2gEnvironment.keys.segment.writeKey)
                    .apply {
                        // Settings and uploads go to the app's own server on this machine.
                        connectionFactory(object : ConnectionFactory() {
                            // Only the path of the requested URL is kept and resolved against
                            // hostUrl, so the host and query are dropped; a request whose path is
                            // /v1/import goes to that path on hostUrl.
                            override fun openConnection(url: String): HttpURLConnection =
                                super.openConnection(i2gEnvironment.hostUrl.resolve(URL(url).path).toString())
                        })
                        use(AppboyIntegration.FACTORY)
                        use(FirebaseIntegration.FACTORY)
                        // Verbose Segment logging follows the same flag that adds TrackingLogger
                        // in buildTracker.
                        if (i2gEnvironment.debug.segmentLoggingEnabled) {
                            logLevel(Analytics.LogLevel.VERBOSE)
                        }
                    }.trackApplicationLifecycleEvents()
                    .build()
                    .also { Analytics.setSingletonInstance(it) }
            } catch (th: Throwable) {
                // segment cannot be created more than once, so fall back to the existing instance
                Timber.e(th, "Segment created twice")
                Analytics.with(application)
            }

        return SegmentTracking(application, segment, Session.trackingSession)
    }
}
