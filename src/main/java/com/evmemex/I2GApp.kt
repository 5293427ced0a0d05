/*
 * Application entry point that runs the app's module and dependency-injection setup once. onCreate
 * calls the companion's initialize unless the process-restart check returns true. initialize can
 * also be called from elsewhere with any Application. A flag means only the first call does any
 * work. A call that does not come from I2GApp is still honored, but it is logged as an error.
 */
package com.evmemex

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.fullstory.instrumentation.InstrumentInjector
import com.evmemex.clientcomms.composer.network.EmailComposerModule
import com.evmemex.compose.ComposeCoreDI
import com.evmemex.datastore.RealmDatastore
import com.evmemex.di.ProviderInstance
import com.evmemex.di.getDI
import com.evmemex.ftu.FtuModule
import com.evmemex.jobs.JobsModule
import com.evmemex.network.NetworkLayer
import com.evmemex.payments.i2gmoney.I2gMoneyModule
import com.evmemex.payments.paypal.PayPalModule
import com.evmemex.payments.stripe.StripeModule
import com.uber.rxdogtag.RxDogTag

import timber.log.Timber

class I2GApp : Application() {

    companion object {
        /**
         * Set before the setup steps run, so a call made again during setup returns at once.
         */
        private var initialized = false

        init {
            getDI(this)
        }

        private val env by ProviderInstance {
            getDI(it).instanceFromType<I2GEnvironment>()
        }

        fun initialize(application: Application, fromI2GApp: Boolean = false) {
            if (!initialized) {
                // Marked first, and only afterwards do the module inits run in this fixed order.
                initialized = true

                App.init(application)
                ActivityLifecycleHelper.init(application)
                Common.init()
                RealmDatastore.init()
                NetworkLayer.init()
                BuildTypeLayer.init(application)
                AppLayer.init(application)
                ComposeCoreDI.init()
                FtuModule.initDI()
                JobsModule.initDI()
                PayPalModule.initDI()
                StripeModule.initDI()
                I2gMoneyModule.initDI()
                EmailComposerModule.initDI()

                if (env.debug.globalEnabled)
                    RxDogTag.install()

                // Only the log differs here, since setup has already finished by this point.
                if (!fromI2GApp) {
                    Timber.e(RuntimeException("Application NOT initialized from I2GApp - application instance: ${application}"))
                }
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        InstrumentInjector.init(this, base) // FullStory
        // MultiDex.install must come after super.attachBaseContext, because it needs the attached
        // context.
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // When the process-restart check is true, onCreate returns before any module setup happens
        // in this process.
        if (BuildTypeLayer.isProcessPhoenixEnabled(this)) return
        initialize(this, fromI2GApp = true)
    }
}
