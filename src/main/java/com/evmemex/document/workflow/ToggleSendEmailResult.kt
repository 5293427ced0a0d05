/*
 * Outcomes of the send-email toggle; Error wraps a throwable, and its nested exceptions carry the
 * id of an invoice lacking a billing name or email.
 */
package com.evmemex.document.workflow

import com.evmemex.deeplink.DeepLink

sealed class ToggleSendEmailResult {
    data class NoAccess(val deepLink: DeepLink): ToggleSendEmailResult()
    data class Loading(val message: CharSequence): ToggleSendEmailResult()
    data class Success(val value: Boolean): ToggleSendEmailResult()
    object CannotSendEmail : ToggleSendEmailResult()
    data class Error(val throwable: Throwable): ToggleSendEmailResult() {
        class MissingBillingName(val invoiceID: String) : IllegalArgumentException()
        class MissingBillingEmail(val invoiceID: String) : IllegalArgumentException()
    }
}
