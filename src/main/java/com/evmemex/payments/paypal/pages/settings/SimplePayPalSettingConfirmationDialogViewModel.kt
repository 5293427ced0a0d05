/*
 * Shows an unlink confirmation dialog on the host activity and turns each positive answer into one
 * Unit on unlinkConfirmed; a cancel emits nothing. Subscribe to unlinkConfirmed before calling
 * showUnlinkConfirmationDialog, because a PublishSubject does not replay earlier answers.
 */
package com.evmemex.payments.paypal.pages.settings

import android.app.Activity
import com.evmemex.StringInfo
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.common.data.PayPalSettings
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SimplePayPalSettingConfirmationDialogViewModel(
    private val activity: Activity
) : PayPalSettingsDialogs.PayPalSettingConfirmationDialogViewModel {
    private val unlinkConfirmedSubject = PublishSubject.create<Unit>()

    /**
     * hide() lets callers observe confirmations without being able to push their own.
     */
    override val unlinkConfirmed = unlinkConfirmedSubject.hide()

    /**
     * The paypalSettings argument is not read, so the dialog text is the same for every account.
     */
    override fun showUnlinkConfirmationDialog(paypalSettings: PayPalSettings) {
        val alertDialogObservable = activity.showConfirmationDialog(
                title = StringInfo(R.string.settings_paypal_additional_unlink_dialog_title),
                message = StringInfo(R.string.settings_paypal_additional_unlink_dialog_body),
                positiveButton = StringInfo(R.string.settings_paypal_additional_unlink_dialog_unlink),
                negativeButton = StringInfo(R.string.settings_paypal_additional_unlink_dialog_cancel)
        )

        alertDialogObservable.subscribe { isConfirmed ->
            if (isConfirmed) {
                unlinkConfirmedSubject.onNext(Unit)
            }
        }
    }
}
