/*
 * Sets up Datadog monitoring. configure starts the SDK with credentials from string resources and
 * the app config, registers a global RUM monitor and sends Timber logs to Datadog. identify tags
 * later RUM events with account and user ids, so configure must run first.
 */
package com.evmemex.logging.datadog

import android.app.Application
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.datadog.android.timber.DatadogTree
import com.evmemex.logging.LoggingModule
import com.evmemex.logging.R
import java.util.Locale
import timber.log.Timber

object DataDog {

    fun configure(appConfig: LoggingModule.AppConfig, application: Application) {

        // Interactions, long tasks and activity views are tracked; the true given to
        // ActivityViewTrackingStrategy also records intent extras.
        val configuration = Configuration.Builder(
                true,
                true,
                true,
                true
        )
                .trackInteractions()
                .trackLongTasks()
                .useViewTrackingStrategy(ActivityViewTrackingStrategy(true))
                .build()

        val credentials = Credentials(
                clientToken = application.getString(R.string.datadog_client_token),
                envName = appConfig.env.name.lowercase(Locale.ROOT),
                variant = appConfig.variant.toString(),
                rumApplicationId = application.getString(R.string.datadog_application_id)
        )

        // Consent is granted up front, so data is sent without waiting for a user choice.
        Datadog.initialize(application, credentials, configuration, TrackingConsent.GRANTED)

        // registerIfAbsent keeps any monitor already registered.
        GlobalRum.registerIfAbsent(RumMonitor.Builder().build())
        val logger = Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setDatadogLogsEnabled(true)
            .build()
        Timber.plant(DatadogTree(logger))
    }

    fun identify(accountId: String, userId: String) {

        GlobalRum.addAttribute("account_id", accountId)
        GlobalRum.addAttribute("user_id", userId)
    }
}
