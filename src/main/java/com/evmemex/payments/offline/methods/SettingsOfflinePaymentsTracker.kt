/*
 * Records analytics events for the add or edit payment method screen and its estimate-deposit
 * dialog. init picks the screen name once and gives trackables to two presenters, one for the
 * screen and one for the dialog. Every other method then sends one action through the matching
 * presenter. Calling any of them before init fails, because both presenters are lateinit.
 */
package com.evmemex.payments.offline.methods

import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.Dialog.Identifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.disposables.Disposable

private const val TRACK_KEY_BUTTON_IDENTIFIER = "button_identifier"
private const val TRACK_KEY_TYPE = "payment_type"

class SettingsOfflinePaymentsTracker {

    /**
     * Guards the screen-name choice, so only the first init call creates presenters.
     */
    private var initialzed = false
    private lateinit var tracker: TrackingPresenter<in TrackingObject.Settings>
    private lateinit var dialogTracker: TrackingPresenter<in TrackingObject.Dialog>

    /**
     * A later call with a different flag keeps the first screen name, because the presenters are
     * not rebuilt.
     */
    fun init(isAddPaymentMethod: Boolean) {
        if (!initialzed) {
            if (isAddPaymentMethod) {
                tracker = SimpleTrackingPresenter(ScreenName.ADD_PAYMENT_METHOD)
                dialogTracker = SimpleTrackingPresenter(ScreenName.ADD_PAYMENT_METHOD)
            } else {
                tracker = SimpleTrackingPresenter(ScreenName.EDIT_PAYMENT_METHOD)
                dialogTracker = SimpleTrackingPresenter(ScreenName.EDIT_PAYMENT_METHOD)
            }
            initialzed = true
        }
        // Runs on every init call, including after the first, so the trackables are provided again
        // each time.
        tracker.provideTrackable(TrackingObject.Settings())
        dialogTracker.provideTrackable(TrackingObject.Dialog(Identifier.ESTIMATE_DEPOSIT_DIALOG))
    }

    fun radioButtonClick(paymentType: PaymentType): Disposable =
        tracker.trackAction(TrackingAction.RadioTapped(paymentType.nameValue))

    fun showDialog(): Disposable = dialogTracker.trackAction(TrackingAction.Presented())

    /**
     * Goes through the dialog presenter, unlike saveTapped, which goes through the screen
     * presenter.
     */
    fun removePaymentDialog(paymentType: PaymentType): Disposable =
        dialogTracker.trackAction(
            PaymentButtonTapped(
                SettingsOfflinePaymentsTracker.TrackingIdentifiers.DialogRemoveButton,
                paymentType
            )
        )

    fun saveDialogTapped(paymentType: PaymentType): Disposable =
        dialogTracker.trackAction(
            PaymentButtonTapped(
                SettingsOfflinePaymentsTracker.TrackingIdentifiers.DialogSaveButton,
                paymentType
            )
        )

    fun saveTapped(paymentType: PaymentType): Disposable =
        tracker.trackAction(
            PaymentButtonTapped(
                SettingsOfflinePaymentsTracker.TrackingIdentifiers.ButtonSave,
                paymentType
            )
        )

    /**
     * Sends only the button id, without a payment type.
     */
    fun discardChangesDialogTapped() {
        dialogTracker.trackAction(
            TrackingAction.ButtonTapped(SettingsOfflinePaymentsTracker.TrackingIdentifiers.DialogDiscardButton.id)
        )
    }

    fun close() {
        tracker.trackAction(TrackingAction.ButtonTapped(Button.BACK))
    }

    fun dialogCancelTapped() {
        dialogTracker.trackAction(TrackingAction.ButtonTapped(Button.CANCEL))
    }

    enum class TrackingIdentifiers(val id: String) {
        DialogRemoveButton("remove"),
        DialogSaveButton("save"),
        DialogDiscardButton("discard_changes"),
        /**
         * Shares the id "save" with DialogSaveButton, so the two are told apart only by which
         * presenter sends them.
         */
        ButtonSave("save")
    }

    /**
     * Builds a "button_tapped" event whose parameter map holds the button id under
     * button_identifier and the payment type's nameValue under payment_type. For example,
     * ButtonSave gives button_identifier=save.
     */
    private class PaymentButtonTapped(
        name: SettingsOfflinePaymentsTracker.TrackingIdentifiers,
        paymentType: PaymentType
    ) :
        TrackingAction.ExternalTrackingAction(
            "button_tapped",
            {
                it[TRACK_KEY_BUTTON_IDENTIFIER] = name.id
                it[TRACK_KEY_TYPE] = paymentType.nameValue
            }
        )
}
