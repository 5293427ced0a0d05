/*
 * Turns a PayPal onboarding deep link into a navigation action. actionForUri filters the URI,
 * reads the stored company payment settings and asks the onboarding workflow for the current
 * state. It maps that state to the onboarding page or the PayPal settings page, wrapped in a
 * GoToDeepLinkAction.
 */
package com.evmemex.payments.paypal

import android.net.Uri
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.DeepLinkHandler
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.di.getDI
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.payments.paypal.datasource.PayPalOnboardingAgent
import com.evmemex.payments.paypal.datasource.PayPalOnboardingWorkflow
import com.evmemex.payments.paypal.datasource.PayPalRemoteSource
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingController
import com.evmemex.payments.paypal.pages.settings.PayPalSettingsController
import com.evmemex.rx.Bus
import com.evmemex.rx.RxSchedulers
import com.evmemex.settings.SettingsDeepLinkHandler
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * The default workflow is built from the same settingsDao and schedulers, so passing other ones
 * also changes what the workflow uses.
 */
class PayPalOnboardingDeepLinkHandler(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance(),
    private val onboardingWorkflow: PayPalOnboardingWorkflow = PayPalOnboardingAgent(
        PayPalRemoteSource(),
        settingsDao,
        schedulers
    )
) : DeepLinkHandler {

    companion object {}

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        // A URI that fails isValid gives an empty Maybe at once, with no settings read and no
        // loading shown.
        if (!isValid(uri)) return Maybe.empty()

        return settingsDao.getSettings()
            .async()
            .takeSingleResult()
            .map { settings -> settings.content.companySettings.payments }
            .flatMap { payments ->
                val settings = PayPalSettings.from(payments)
                // The next step turns the state into a page: WebOnboardingRequired opens
                // onboarding at its onboardingUrl and WebOnboardingCompleted opens settings. Error
                // becomes an IllegalStateException, so the Maybe fails rather than completing
                // empty.
                onboardingWorkflow.checkOnboarding(PayPalOnboardingWorkflow.Params(settings))
            }
            .flatMap { status ->
                when (status) {
                    is PayPalOnboardingWorkflow.State.WebOnboardingRequired ->
                        Single.just(PayPalOnboardingController.create(status.onboardingUrl))
                    is PayPalOnboardingWorkflow.State.WebOnboardingCompleted ->
                        Single.just(PayPalSettingsController.create())
                    is PayPalOnboardingWorkflow.State.Error ->
                        Single.error(IllegalStateException("PayPal onboarding check failed"))
                }
            }
            .map<DeepLinkAction> { destination ->
                GoToDeepLinkAction(destination, with(SettingsDeepLinkHandler) { uri.changeHandler })
            }
            .doOnSubscribe {
                Bus.Loading.send(Bus.Loading.Event.ShowLoading)
            }
            .doAfterTerminate {
                // Runs after success or error, so the indicator shown on subscribe is hidden
                // either way.
                Bus.Loading.send(Bus.Loading.Event.HideLoading)
            }
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui()).toMaybe()
    }

    private fun isValid(uri: Uri): Boolean {
        return uri.scheme == "i2g" &&
                uri.host == "action" &&
                uri.firstPathSegment == "paypal_onboarding"
    }
}
