/*
 * Holds the minimum fee as display text, built once from 100L in US currency.
 */
package com.evmemex.payments.instant

import com.evmemex.datastore.model.displayTextAsMoney
import java.util.Currency
import java.util.Locale

internal interface InstantPayoutContract {
    companion object {
        val MINIMUM_FEE = 100L.displayTextAsMoney(Currency.getInstance(Locale.US), true)
    }
}
