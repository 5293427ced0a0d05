/*
 * Sends analytics events for the micro-deposit verification screen. Every public method sends
 * exactly one TrackingAction through one presenter bound to MONEY_VERIFY_MICRO_DEPOSIT, and needs
 * no other call first.
 */
package com.evmemex.payments.i2gmoney.microdeposit

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class MicroDepositTracker {
    /**
     * The presenter is lazy, but the init block reads it, so it is always built while the object
     * is constructed.
     */
    private val tracker: TrackingPresenter<TrackingObject.GetgoMoney> by lazy {
        SimpleTrackingPresenter(ScreenName.MONEY_VERIFY_MICRO_DEPOSIT)
    }

    /**
     * The GetgoMoney trackable is supplied once, in the constructor, so it is in place before any
     * event method can run.
     */
    init {
        tracker.provideTrackable(TrackingObject.GetgoMoney())
    }

    fun screenPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    fun verifyMicroDepositTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_VERIFY_MICRO_DEPOSIT))
    }

    fun linkDifferentAccountTapped() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MONEY_LINK_DIFFERENT_ACCOUNT))
    }

    fun dismiss() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
    }

    fun bankLinked() {
        tracker.trackAction(TrackingAction.PlaidBankLinked())
    }

    fun bankLinkedAfterMircoDeposit() {
        tracker.trackAction(TrackingAction.PlaidBankLinkedAfterMicroDeposit())
    }

    fun microDepositAuthorised() {
        tracker.trackAction(TrackingAction.PlaidMicroDepositAuthed())
    }
}
