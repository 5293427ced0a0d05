/*
 * Checks the combined length of the client's valid email addresses before they are saved. Inputs
 * that are blank or fail isValidMultipleEmails are dropped, the rest are joined with ", ", and the
 * joined text is compared with LimitTotal.COMBINED_EMAIL_MAX_LENGTH. Over the limit, a snackbar is
 * posted on Bus.Notification and None is returned; otherwise the view state is passed on, paired
 * with the joined string.
 */
package com.evmemex.document

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.isValidMultipleEmails
import com.evmemex.rx.Bus
import com.evmemex.rx.None
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.validation.LimitTotal
import io.reactivex.functions.Function

object EditDocumentClientPresenterBind20 : Function<EditDocumentClient.ViewState, Optional<Pair<EditDocumentClient.ViewState, String>>> {
    override fun apply(viewState: EditDocumentClient.ViewState): Optional<Pair<EditDocumentClient.ViewState, String>> {
        val enteredEmails = viewState.emailInputs
            .filter { it.value.isNotBlank() && it.value.isValidMultipleEmails() }
        val allPatientsEmails = enteredEmails.joinToString(", ") { it.value.toString() }
        if (allPatientsEmails.length > LimitTotal.COMBINED_EMAIL_MAX_LENGTH.intValue) {
            Bus.Notification.send(
                Bus.Notification.Event.Snackbar(
                message = StringInfo(R.string.edit_client_email_exceed, LimitTotal.COMBINED_EMAIL_MAX_LENGTH.intValue.toString())
                )
            )
            // An empty result carries no pair, and the snackbar is the only signal of the overflow
            // here.
            return None
        }
        return (viewState to allPatientsEmails).toOptional()
    }
}
