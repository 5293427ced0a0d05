/*
 * Turns each tap signal into a deferred navigation action for the PayPal setting. Each emission
 * loads stored settings, derives PayPal settings from the company payment settings and records a
 * tracking event for the onboarding status. It then picks a destination: the email verification
 * canvas, the PayPal settings screen, or whatever the onboarding agent's check reports. The result
 * is a function that posts a navigation event only when it is invoked, so the subscriber decides
 * when navigation happens; verifyEmail is mutable and is read again on every emission.
 */
package com.evmemex.settings.types

import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.payments.paypal.common.data.PayPalSettings.OnboardingStatus.*
import com.evmemex.payments.paypal.datasource.PayPalOnboardingAgent
import com.evmemex.payments.paypal.datasource.PayPalOnboardingWorkflow
import com.evmemex.payments.paypal.datasource.PayPalOnboardingWorkflow.State.Error
import com.evmemex.payments.paypal.datasource.PayPalOnboardingWorkflow.State.WebOnboardingCompleted
import com.evmemex.payments.paypal.datasource.PayPalOnboardingWorkflow.State.WebOnboardingRequired
import com.evmemex.payments.paypal.datasource.PayPalRemoteSource
import com.evmemex.payments.paypal.pages.onboarding.PayPalOnboardingController
import com.evmemex.payments.paypal.pages.settings.PayPalSettingsController
import com.evmemex.rx.Bus
import com.evmemex.rx.Bus.Loading
import com.evmemex.rx.Optional.Companion.absent
import com.evmemex.rx.Optional.Companion.of
import com.evmemex.rx.RxSchedulers
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.Canvas.Identifier.PAYPAL_EMAIL_VERIFICATION
import com.evmemex.tracking.ScreenName.SETTINGS_PAYMENT_CLIENT_OPTIONS
import com.evmemex.tracking.TrackingAction.ButtonTapped
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.Single

class PaypalSettingNavigator(
    schedulers: RxSchedulers,
    private val settingsDao: SettingsDao,
    trackingPresenter: TrackingPresenter<in Settings>,
    var verifyEmail: Boolean,
    private val emailAddress: String,
    private val requestCode: Int = -1
) {

    private val trackingPresenter = trackingPresenter as TrackingPresenter<Settings>
    private val remoteSource: PayPalRemoteSource = PayPalRemoteSource()
    /**
     * The agent shares settingsDao with this class and is built once per navigator, so every tap
     * reuses the same instance.
     */
    private val onboardingWorkflow: PayPalOnboardingAgent =
        PayPalOnboardingAgent(remoteSource, settingsDao, schedulers)

    /**
     * UNDERWRITING_REQUIRED and UNLINKED both report the set-up button; because the when is an
     * exhaustive expression over the enum, a new status will not compile until it is mapped here.
     */
    private fun sendTracking(status: PayPalSettings.OnboardingStatus) {
        val button = when (status) {
            UNDERWRITING_REQUIRED -> Button.PAYPAL_EC_SET_UP
            UNLINKED -> Button.PAYPAL_EC_SET_UP
            IN_PROGRESS -> Button.PAYPAL_EC_RESUME
            EMAIL_NOT_CONFIRMED -> Button.PAYPAL_EC_LEARN_MORE_VERIFICATION
            RESTRICTED -> Button.PAYPAL_EC_LEARN_MORE_RESTRICTED
            COMPLETED -> Button.PAYPAL_EC
        }

        trackingPresenter.trackAction(ButtonTapped(button))
    }

    fun addCaller(observable: Observable<Unit>) =
        observable
            .flatMapSingle {
                // Settings are re-read on every tap rather than cached, so the status reflects the
                // latest stored value.
                settingsDao.getSettings()
                    .async()
                    .takeSingleResult()
                    .map { it.content.companySettings.payments }
                    .map {
                        PayPalSettings.from(it)
                    }
            }
            .doOnNext {
                // Tracking is recorded before a destination is chosen, so it is sent even when the
                // onboarding check later yields no destination.
                sendTracking(it.status)
            }
            .flatMapSingle {
                // Branch order matters: verifyEmail wins over any status, so for example a
                // COMPLETED status with verifyEmail true still opens the verification canvas.
                when {
                    verifyEmail ->
                        Single.just(of(CanvasInterstitial.Controller.create(KnownCanvases.createPaymentVerifyAccountCanvas(SETTINGS_PAYMENT_CLIENT_OPTIONS, emailAddress, PAYPAL_EMAIL_VERIFICATION.trackingValue))))
                    // Statuses that allow settings access and are not error statuses skip the
                    // remote onboarding check entirely.
                    it.status.isSettingsAccessible && !it.status.isErrorStatus ->
                        Single.just(of(PayPalSettingsController.create()))
                    else ->
                        onboardingWorkflow
                            .checkOnboarding(PayPalOnboardingWorkflow.Params(it))
                            .map {
                                // An Error state maps to absent; the loading indicator is shown on
                                // subscribe and hidden after the check terminates.
                                when (it) {
                                    is WebOnboardingRequired ->
                                        of(PayPalOnboardingController.create(it.onboardingUrl))
                                    is WebOnboardingCompleted ->
                                        of(PayPalSettingsController.create())
                                    is Error ->
                                        absent()
                                }
                            }
                            .doOnSubscribe { Loading.send(Loading.Event.ShowLoading) }
                            .doAfterTerminate { Loading.send(Loading.Event.HideLoading) }
                }
            }
            .map<() -> Unit>({
                {
                    // An absent result yields a function that does nothing, so an Error state
                    // navigates nowhere; requestCode is -1 unless the caller supplies one.
                    if (it.isPresent) {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(it.value!!, requestCode))
                    }
                }
            })
}
