/*
 * Sends tracking calls to Leanplum. The constructor configures and starts the SDK once for the
 * application. identify sets the user id and the login and environment attributes from the current
 * session. track and screen build their property maps on the calling thread, then hand the
 * Leanplum.track call to a single computation worker, and setKey is ignored.
 */
package com.evmemex.tracking

import android.app.Application
import com.evmemex.Device
import com.evmemex.I2GEnvironment
import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.datastore.model.LeanplumCanvas
import com.evmemex.di.LazyInjector
import com.evmemex.growth.leanplum.LeanplumMessagingAggregate
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.annotations.Parser
import io.reactivex.schedulers.Schedulers
import kotlin.collections.listOf
import kotlin.collections.mapOf
import timber.log.Timber

class LeanplumTracking(application: Application) : Tracking {

    private val ATTRIBUTE_IS_LOGGED_IN = "IsLoggedIn"
    
    private val ATTRIBUTE_ENVIRONMENT = "I2gEnvironment"
    private val VALUE_ENV_QA = "QA"
    private val VALUE_ENV_INT = "INT"
    private val VALUE_ENV_STAGING = "STAGING"
    private val VALUE_ENV_PROD = "PROD"
    /**
     * Prefixes joined to the account id to form the Leanplum user id, so QA contributes "QA-".
     */
    private val ENV_PREFIX_QA = "${VALUE_ENV_QA}-"
    private val ENV_PREFIX_INT = "${VALUE_ENV_INT}-"
    private val ENV_PREFIX_STAGING = "${VALUE_ENV_STAGING}-"
    private val ENV_PREFIX_PROD = "${VALUE_ENV_PROD}-"

    // Environment instance.
    private val env by LazyInjector.instance<I2GEnvironment>()
    
    // Device instance.
    private val device by LazyInjector.instance<Device>()
    
    // Worker on the computation scheduler, so that Leanplum calls
    // don't get executed on the calling thread.
    private val worker = Schedulers.computation().createWorker()

    /**
     * All configuration comes before Leanplum.start: context, variable parsing, activity lifecycle
     * callbacks, app id and key, message registration and device id. Reading env and device here
     * resolves both lazy injections during construction.
     */
    init {
        Leanplum.setApplicationContext(application)
        Parser.parseVariables(application)
        LeanplumActivityHelper.enableLifecycleCallbacks(application)
        // Development or production mode, depending on the debug setting.
        if (env.debug.globalEnabled) {
            Leanplum.setAppIdForDevelopmentMode(
                env.keys.leanplum.appId,
                env.keys.leanplum.accessKey
            )
        } else {
            Leanplum.setAppIdForProductionMode(
                env.keys.leanplum.appId,
                env.keys.leanplum.accessKey
            )
        }
        LeanplumMessagingAggregate(listOf(LeanplumCanvas)).register()
        Leanplum.setDeviceId(device.id)
        Leanplum.start(application)
    }

    override fun logout() {
        // Only the login attribute changes; the user id set by identify is left as it was.
        Leanplum.setUserAttributes(mapOf(ATTRIBUTE_IS_LOGGED_IN to false))
    }

    override fun identify() {
        run {
            if (Session.isLoggedIn()) {
                // Only a logged-in session gets a user id, built from the environment prefix and
                // the account id; for example, PROD with account 42 gives "PROD-42".
                Session.currentAccount.accountId.let { accountId ->
                    val env = env.type.let { envType ->
                        var env = ""
                        when (envType) {
                            I2GEnvironment.Type.QA -> {
                                env += ENV_PREFIX_QA
                            }
                            I2GEnvironment.Type.INT -> {
                                env += ENV_PREFIX_INT
                            }
                            I2GEnvironment.Type.PROD -> {
                                env += ENV_PREFIX_PROD
                            }
                            I2GEnvironment.Type.STAGING -> {
                                env += ENV_PREFIX_STAGING
                            }
                        }
                        env
                    }
                    Leanplum.setUserId(env + accountId)
                }
            }
        }.apply {
            // Runs after the id step whether or not the user is logged in. A logged-out session
            // still reports IsLoggedIn false and the environment name without a dash, such as
            // "STAGING".
            Leanplum.setUserAttributes(mapOf(
                    ATTRIBUTE_IS_LOGGED_IN to Session.isLoggedIn(),
                    ATTRIBUTE_ENVIRONMENT to env.type.let { envType ->
                        when(envType) {
                            I2GEnvironment.Type.QA -> VALUE_ENV_QA
                            I2GEnvironment.Type.INT -> VALUE_ENV_INT
                            I2GEnvironment.Type.PROD -> VALUE_ENV_PROD
                            I2GEnvironment.Type.STAGING -> VALUE_ENV_STAGING
                        }
                    }
            ))
        }
    }

    override fun track(trackingEvent: TrackingEvent) {
        // Properties are collected before scheduling, so the dataMapping callback runs on the
        // calling thread and the worker only sends the finished map.
        val properties = getProperties(trackingEvent)
        // Tasks on this one worker run one at a time in the order scheduled, so events reach
        // Leanplum in call order, off the caller's thread.
        worker.schedule {
            Timber.v("[LEANPLUM] Tracking event: ${trackingEvent.name}")
            Leanplum.track(trackingEvent.name, properties)
        }
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        val properties = getProperties(trackingElementObject)
        worker.schedule {
            Timber.v("[LEANPLUM] Tracking screen view: ${trackingElementObject.name}")
            // Screen views are sent as ordinary Leanplum events named after the screen, with its
            // data as parameters.
            Leanplum.track(trackingElementObject.name, properties)
        }
    }

    override fun setKey(key: String, value: Any?) {
        return
    }

    private fun getProperties(element: TrackingElement): HashMap<String, Any?> {
        val properties = HashMap<String, Any?>()
        element.dataMapping(properties)
        return properties
    }
}
