/*
 * Sets up the app-wide layer. It installs the Rx error handler, registers the Koin module,
 * configures logging from the environment, and starts the session and debugging helper. It then
 * warms singletons and watches for Google Play services. Order matters: init reads I2GEnvironment,
 * DebugLogExporter and FlipperHelper from the container only after the module is added, and
 * logging is configured before Session.init. buildTracker assembles the tracker list used by
 * TrackingDefinition, and addDIModule registers this package's definitions.
 */
package com.evmemex

import android.annotation.SuppressLint
import android.app.Application
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.GoogleApiAvailability
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.I2gDI
import com.evmemex.di.accountScope
import com.evmemex.di.getDI
import com.evmemex.js.JS
import com.evmemex.logging.DebugLogExporter
import com.evmemex.logging.LoggingModule
import com.evmemex.network.flipper.FlipperHelper
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.trackers.DataDogTracking
import com.evmemex.tracking.trackers.FirebaseTracking
import com.evmemex.tracking.trackers.FullStoryImpl
import com.evmemex.tracking.trackers.FullStoryStub
import com.evmemex.tracking.trackers.FullStoryTracking
import com.evmemex.tracking.trackers.FullStoryWrapper
import com.evmemex.tracking.trackers.LeanplumTracking
import com.evmemex.tracking.trackers.SegmentTracking
import com.evmemex.tracking.trackers.TrackingAggregate
import com.evmemex.tracking.trackers.TrackingLogger
import com.evmemex.tracking.trackers.UserLeapSurveys
import com.evmemex.utils.RxExt
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AppLayer {
    val WITH_LOCAL_IDS: StringQualifier = named("WITH_LOCAL_IDS")
    val DEV: StringQualifier = named("DEV")

    fun init(application: Application) {
        // register the global RxJava error handler
        RxExt.installErrorHandler()

        // provide the global context provider for our DI
        I2gDI.globalContextProvider = Session

        // The container is read right after this call, so the module must be added before any of
        // the getDI lookups below.
        I2gDI.addModule(true, AppLayerDIModule(application, true))

        val i2gEnvironment = getDI().instance<I2GEnvironment>()

        // WebView debugging applies to the whole process and is only switched on when the
        // environment's global debug flag is set.
        if (i2gEnvironment.debug.globalEnabled) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // initialize Logging Module to handle all further logs and crashes
        LoggingModule.init(
            config = LoggingModule.AppConfig(
                i2gEnvironment.type.name,
                "release",
                "com.evmemex.invoice2goplus",
                i2gEnvironment.debug.globalEnabled
            ),
            enableCrashlyticsReporting = i2gEnvironment.debug.crashlyticsReportingEnabled,
            enableDatadog = i2gEnvironment.debug.datadogEnabled,
            application = application
        )

        // register log exporter into Logging Module
        getDI().instance<DebugLogExporter>().install()

        // Session.init comes after LoggingModule.init and the exporter install, so anything it
        // logs goes through the configured logging.
        Session.init()

        getDI().instance<FlipperHelper>().init(application)

        // Neither call blocks: warmUp hands its work to the computation scheduler, and
        // checkGoogleApi only subscribes.
        warmUp()
        checkGoogleApi()
    }

    private fun warmUp() {
        Completable.fromAction {

            // touch the singletons so they get initialized off the main thread
            JS.Yakka

            JS.Rendering

            // Touching the companion forces the DeepLink class to load on the computation thread
            // instead of the caller's thread.
            DeepLink.Companion

        }.subscribeOn(Schedulers.computation())
            .subscribe()
    }

    /**
     * The subscription result is ignored and never disposed, so the check runs again on every
     * activity Create event for the life of the process.
     */
    @SuppressLint("CheckResult")
    private fun checkGoogleApi() {
        ActivityLifecycleHelper.lifecycle()
            .filter { it is ActivityLifecycleHelper.ActivityEvent.Create }
            .subscribe {
                // isGooglePlayServicesAvailable returns ConnectionResult.SUCCESS, which is 0, when
                // services are usable; any other result code stores false.
                Const.isGoogleApiAvailable =
                    GoogleApiAvailability
                        .getInstance()
                        .isGooglePlayServicesAvailable(App.INSTANCE) == 0
            }
    }

    /**
     * Always returns a TrackingAggregate; with provideTracker false the list stays empty, giving
     * an aggregate with no trackers.
     */
    internal fun  buildTracker(scope: Scope,
                               provideTracker: Boolean,
                               application: Application,
                               forDev: Boolean): Tracking {
        return buildList<Tracking> {
            if (provideTracker) {
                val i2gEnvironment = scope.get<I2GEnvironment>()
                this += scope.get<SegmentTracking>()
                this += UserLeapSurveys(application, Session.trackingSession)
                // With forDev true, Leanplum and Firebase are skipped. TrackingDefinition always
                // passes true, so its aggregate holds Segment, UserLeap and FullStory, plus
                // TrackingLogger and Datadog when their flags are set.
                if (!forDev) {
                    this += LeanplumTracking(application, Session.trackingSession, {})
                    this += FirebaseTracking(application, { Session.currentAccount })
                }

                if (i2gEnvironment.debug.segmentLoggingEnabled) {
                    this += TrackingLogger(Session.trackingSession)
                }

                // Only the PROD environment gets the real FullStory implementation and every other
                // type gets the stub, so a FullStoryTracking entry is added in every case.
                val fullStoryImpl: FullStoryWrapper = when (i2gEnvironment.type) {
                    I2GEnvironment.Type.PROD -> FullStoryImpl
                    else -> FullStoryStub
                }

                this += FullStoryTracking(fullStoryImpl, Session.trackingSession)

                if (i2gEnvironment.debug.datadogEnabled) {
                    this += DataDogTracking(Session.trackingSession)
                }
            }
        }.let { trackers -> TrackingAggregate(trackers) }
    }

    /**
     * provideTracker goes both to I2gDI.addModule and to TrackingDefinition, where false turns the
     * tracker into an empty aggregate.
     */
    fun addDIModule(application: Application, provideTracker: Boolean = true) {
        I2gDI.addModule(provideTracker) {

            single(definition = UiHandlerDefinition)

            // Unlike the singles, these account-scoped definitions take the AccountHolder as their
            // second argument.
            accountScope(AccountDefinition)

            accountScope(AccountLocaleProviderDefinition)

            single(definition = DeepLinkHandlersGeneratorDefinition)

            single(definition = CurrencyProviderDefinition)

            single(definition = MainCompanionProviderDefinition)

            single(definition = SyncSettingsJobProviderDefinition)

            single(definition = SyncTaskJobProviderDefinition)

            single(definition = UpdatePushTokenJobFactoryDefinition)

            single(definition = SessionDetailsProviderDefinition)

            single(definition = Auth0WorkflowFactoryDefinition)

            // Koin singles are created lazily, so Segment is only built when something resolves
            // SegmentTracking, which buildTracker does when tracking is requested.
            single(definition = SegmentTrackingDefinition(application))

            single(definition = TrackingDefinition(provideTracker, application))
        }
    }

}
