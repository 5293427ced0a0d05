/*
 * Shows a message-only dialog with an OK button, saying the call to the given number failed. The
 * dialog's result is subscribed to and ignored.
 */
package com.evmemex.payments.i2gmoney.utils

import android.app.Activity

import com.evmemex.StringInfo
import com.evmemex.dialog.showConfirmationDialogWithNeutral
import com.evmemex.invoice2goplus.R

class ShowPhoneNumberCallFailedDialogImpl(private val activity: Activity) {

    fun showPhoneNumberCallFailed(phoneNumber: String) {
        showConfirmationDialogWithNeutral(
            activity,
            message = StringInfo(R.string.help_center_menu_phone_call_error, phoneNumber),
            positive = StringInfo(R.string.ok)
        ).subscribe()
    }
}
