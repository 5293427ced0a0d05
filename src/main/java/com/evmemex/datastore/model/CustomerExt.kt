/*
 * Formats a client's outstanding balance in the company currency and a hint to collect payment,
 * for customer display. Any customer that is not a Client gets empty text from both.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

val Customer.clientAmountOwedText: CharSequence
    get() {
        return when (this) {
            is Client -> {
                // "--" is shown when the client has no document in the company currency, which
                // keeps this case apart from a real zero balance.
                if (this.hasDocumentForCompanyCurrency) {
                    totalOwedForCompanyCurrency
                        .displayTextAsMoney(Locales.companyCurrency)
                } else "--"
            }
            else -> ""
        }.orEmpty()
    }

val Customer.clientPaymentHintText: CharSequence
    get() {
        return when (this) {
            is Client -> {
                // The hint appears only for a positive amount owed, so a zero or negative balance
                // gives empty text.
                if (totalOwedForCompanyCurrency <= 0) {
                    ""
                } else {
                    StringInfo(R.string.client_profile_summary_collect_payment_hint)
                }
            }
            else -> ""
        }
    }
