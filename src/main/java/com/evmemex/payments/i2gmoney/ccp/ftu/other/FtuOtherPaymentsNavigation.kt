/*
 * Routes the onboarding screen for other payment methods to its next screens by sending GoTo
 * events on the navigation bus, tagging most of them with a request code from the companion so
 * results can be matched. PayPal goes through a relay instead: requestPayPal pushes Unit into
 * onPaypalRequested, PaypalSettingNavigator turns that signal into actions, and
 * subscribeToPaypalObservable runs each action. Call subscribeToPaypalObservable before
 * requestPayPal, and dispose the returned Disposable when the screen goes away.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.other

import com.evmemex.canvas.KnownCanvases
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.ClientPaymentOptionsData
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingController
import com.evmemex.rx.Bus
import com.evmemex.settings.clientpayemntoverview.ClientPaymentOverviewRoutes
import com.evmemex.settings.types.PaypalSettingNavigator
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.Disposable

/**
 * settingsDao is only used to build the default paypalSettingNavigator, so it has no effect when a
 * navigator is passed in.
 */
class FtuOtherPaymentsNavigation(
    settingsDao: SettingsDao,
    private val navigationBus: Bus<Bus.Navigation.Event> = getDI().instance(),
    private val paypalSettingNavigator: PaypalSettingNavigator = PaypalSettingNavigator(
        schedulers = getDI().instance(),
        settingsDao = settingsDao,
        trackingPresenter = SimpleTrackingPresenter(ScreenName.FTU_ONBOARDING_OTHER_PAYMENT_METHODS),
        false,
        "",
        REQUEST_CODE_PAYPAL
    )
) {

    /**
     * A PublishRelay keeps nothing for later subscribers, so a request made before
     * subscribeToPaypalObservable is dropped.
     */
    private val onPaypalRequested = PublishRelay.create<Unit>()

    fun subscribeToPaypalObservable(): Disposable {
        // Each item the navigator emits is called as a function, so the navigation work happens
        // inside this subscription.
        return paypalSettingNavigator.addCaller(onPaypalRequested)
            .subscribe { it() }
    }

    fun requestPayPal() {
        onPaypalRequested.accept(Unit)
    }

    /**
     * Passing the caller's screen name as previousScreenName lets the banking screen know where it
     * was opened from; closeable lets it be dismissed.
     */
    fun goToI2gBanking(screenName: ScreenName) {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                I2gMoneyBankingController.create(
                    previousScreenName = screenName,
                    closeable = true
                ),
                requestCode = REQUEST_CODE_ENABLE_I2G_MONEY,
            )
        )
    }

    fun showEmailVerificationCanvas(canvasIdentifier: InputIdentifier.Canvas.Identifier, emailAddress: String) {
        val controller = CanvasInterstitial.Controller.create(
            KnownCanvases.createPaymentVerifyAccountCanvas(
                ScreenName.FTU_ONBOARDING_OTHER_PAYMENT_METHODS,
                emailAddress,
                canvasIdentifier.trackingValue
            )
        )
        // No request code is set here, so this canvas returns no result matched by code.
        navigationBus.send(Bus.Navigation.Event.GoTo(controller))
    }

    /**
     * The overview opens with a vertical transition and with fromPaymentsAsDefault set to true.
     */
    fun goToClientPaymentsOverview(clientPaymentOptionsData: ClientPaymentOptionsData) {
        navigationBus.send(
            Bus.Navigation.Event.GoTo(
                ClientPaymentOverviewRoutes.getController(
                    data = clientPaymentOptionsData,
                    fromPaymentsAsDefault = true
                ),
                changeHandler = I2GVerticalChangeHandler(),
                requestCode = REQUEST_CODE_CLIENT_PAYMENTS_OVERVIEW
            )
        )
    }

    /**
     * Each request code is distinct, so a returned result tells which of the three flows it came
     * from.
     */
    private companion object {
        private const val REQUEST_CODE_PAYPAL = 4852
        private const val REQUEST_CODE_ENABLE_I2G_MONEY = 4853
        private const val REQUEST_CODE_CLIENT_PAYMENTS_OVERVIEW = 4854
    }
}
