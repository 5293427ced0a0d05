/*
 * Reports analytics events for the money screen's tabs, back buttons and menu through two tracking
 * presenters. The settings presenter receives tab taps and the menu tap. The second presenter
 * receives back taps, and its trackable carries the previous screen's tracking value. Tab and back
 * events also add a payment-product extra naming bank transfer or card payment.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class I2gMoneyTracker(previousScreenName: ScreenName) {

    /**
     * Created on first use, but the init block touches both presenters, so both exist as soon as
     * the tracker is constructed.
     */
    private val settingsTracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetgoMoney>(ScreenName.GETGO_MONEY_SETTINGS)
    }

    private val canvasTracker: TrackingPresenter<TrackingObject.GetGoMoneyOnboarding> by lazy {
        SimpleTrackingPresenter<TrackingObject.GetGoMoneyOnboarding>(ScreenName.GETGO_MONEY_SETTINGS)
    }

    /**
     * Each presenter gets its trackable here, before any trackAction call made by the public
     * methods.
     */
    init {
        settingsTracker.provideTrackable(TrackingObject.GetgoMoney())
        canvasTracker.provideTrackable(TrackingObject.GetGoMoneyOnboarding(previousScreenName.trackingValue))
    }
    fun bankingTabSelected() {
        settingsTracker.trackAction(TrackingAction.TabTapped(InputIdentifier.Tab.I2G_MONEY_BANK_TRANSFER.trackingValue))
        { putPaymentProduct("bank_transfer") }
    }

    fun ccpTabSelected() {
        settingsTracker.trackAction(TrackingAction.TabTapped(InputIdentifier.Tab.I2G_MONEY_CARD_PAYMENT.trackingValue))
        { putPaymentProduct("card_payment") }
    }

    fun bankingBackTapped() {
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
        { putPaymentProduct("bank_transfer") }
    }

    fun ccpBackTapped() {
        canvasTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
        { putPaymentProduct("card_payment") }
    }

    fun menuTapped() {
        settingsTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_BANK_DETAILS))
    }

    /**
     * The receiver matches the trackAction trailing lambda, so the payment product lands in that
     * event's extra data map.
     */
    private fun MutableMap<String, Any>.putPaymentProduct(paymentProduct: String) {
        this[InputIdentifier.ExtraData.GETGO_MONEY_PAYMENT_PRODUCT.trackingValue] = paymentProduct
    }

    companion object
}
