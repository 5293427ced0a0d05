/*
 * Turns a stream of taps into navigation actions for card payment settings. A tap may first pass
 * through a replacement dialog, and is then tracked and mapped to a destination. That destination
 * is wrapped in a lambda that posts a GoTo event when invoked. verifyEmail is mutable and read on
 * each tap, so changing it after addCaller affects later taps.
 */
package com.evmemex.settings.types

import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Settings
import com.evmemex.page.CanvasInterstitial
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.rx.Bus
import com.evmemex.settings.PaymentSettings
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable

/**
 * Determine where to navigate users.
 *  If user has not verified their email they are directed to verification canvas
 *  If user is verified, they are directed to the card payment settings
 */
class StripeCardPaymentSettingNavigator(
    trackingPresenter: TrackingPresenter<in Settings>,
    var verifyEmail: Boolean,
    private val showCcpReplacementDialog: () -> Observable<Unit>,
    settings: Settings
) {

    @Suppress("UNCHECKED_CAST")
    private val trackingPresenter: TrackingPresenter<Settings> = trackingPresenter as TrackingPresenter<Settings>
    /**
     * Both values are read once from the settings passed in, so later changes to those settings
     * are not seen.
     */
    private val ccpSettings = I2gCcpSettings.from(settings.content.companySettings.payments)
    private val status = settings.content.companySettings.payments.cardPayments.stripe.status

    fun addCaller(observable: Observable<Unit>) = observable.flatMap {

        if (verifyEmail) {
            Observable.just(Unit)
        } else {
            // The dialog shows only when Stripe needs underwriting and CCP is both approved and
            // checked; for example, an approved but unchecked CCP skips it.
            val isCCpApproved = ccpSettings.applicationStatus.isApproved() && ccpSettings.isChecked
            if (status == CompanySettings.Payments.StripeSettings.Status.UNDERWRITING_REQUIRED && isCCpApproved) {
                // Each value the dialog emits moves on; if it completes without emitting, that tap
                // leads to no navigation.
                showCcpReplacementDialog()
            } else {
                Observable.just(Unit)
            }
        }
    }.doOnNext {
        trackingPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CARD_PAYMENTS))
    }.map {
        if (verifyEmail) {
            CanvasInterstitial.Controller.create(
                KnownCanvases.createStripeInfoVerifyAccountCanvas(
                    ScreenName.INVOICE_EDIT
                )
            )
        } else {
            PaymentSettings.Controller.create(PaymentSettings.DisplayFor.CARDS_PAYMENT_SETTING)
        }
    }.map { destination ->
        {
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(destination))
        }
    }
}
