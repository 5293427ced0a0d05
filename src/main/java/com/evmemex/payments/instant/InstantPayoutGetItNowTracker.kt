/*
 * Reports analytics for the get-it-now instant payout screen through three tracking presenters
 * that share one screen name. One presenter covers the screen itself, and one each covers the
 * RTP-ineligible-bank and prohibited-account dialogs. The init block binds each presenter to its
 * trackable object, so every later track call reports against that object. Screen events attach an
 * error type and a transfer amount as extra data only when those values are present.
 */
package com.evmemex.payments.instant

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class InstantPayoutGetItNowTracker(
    screenName: ScreenName,
    private val tracker: TrackingPresenter<TrackingObject.InstantPayout> = SimpleTrackingPresenter(screenName),
    private val rtpIneligibleDialogTracker: TrackingPresenter<TrackingObject.Dialog> = SimpleTrackingPresenter(screenName),
    private val prohibitedAccountDialogTracker: TrackingPresenter<TrackingObject.Dialog> = SimpleTrackingPresenter(screenName)
) {

    /**
     * Runs before any track method can be called, so each presenter already has its trackable and
     * later calls pass no object.
     */
    init {
        tracker.provideTrackable(TrackingObject.InstantPayout())
        rtpIneligibleDialogTracker.provideTrackable(
            TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.RTP_INELIGIBLE_BANK)
        )
        prohibitedAccountDialogTracker.provideTrackable(
            TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.I2G_MONEY_PROHIBITED_PROFILE)
        )
    }

    fun trackPresented(
        errorType: String?,
        instantTransferAmount: Long?
    ) {
        // Null arguments are left out of the extra data rather than sent as null, so with both
        // null the Presented action carries no extras.
        tracker.trackAction(action = TrackingAction.Presented()) {
            errorType?.let { put(InputIdentifier.ExtraData.ERROR_TYPE.trackingValue, it) }
            instantTransferAmount?.let { put(InputIdentifier.ExtraData.INSTANT_TRANSFER_AMOUNT.trackingValue, it) }
        }
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    /**
     * Unlike the cancel event, the amount here is non-null, so the transfer-amount extra is always
     * attached.
     */
    fun trackGetButtonClicked(instantTransferAmount: Long) {
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.GET_INSTANT_PAYOUT),
            data = {
                put(InputIdentifier.ExtraData.INSTANT_TRANSFER_AMOUNT.trackingValue, instantTransferAmount)
            }
        )
    }

    fun trackCancelButtonClicked(instantTransferAmount: Long?) {
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL),
            data = {
                instantTransferAmount?.let { put(InputIdentifier.ExtraData.INSTANT_TRANSFER_AMOUNT.trackingValue, it) }
            }
        )
    }

    /**
     * The dialog methods send no extra data, and each reports only its action against that
     * dialog's trackable.
     */
    fun trackRtpIneligibleBankPresented() {
        rtpIneligibleDialogTracker.trackAction(action = TrackingAction.Presented())
    }

    fun trackRtpIneligibleBankUnlink() {
        rtpIneligibleDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_UNLINK))
    }

    fun trackRtpIneligibleBankCancel() {
        rtpIneligibleDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
    }

    fun trackProhibitedAccountPresented() {
        prohibitedAccountDialogTracker.trackAction(action = TrackingAction.Presented())
    }

    fun trackProhibitedAccountContactSupport() {
        prohibitedAccountDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONTACT_SUPPORT))
    }

    fun trackProhibitedAccountCancel() {
        prohibitedAccountDialogTracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL))
    }
}
