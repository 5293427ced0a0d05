/*
 * Builds the label for a deposit type: PERCENTAGE gets the percentage string, and every other type
 * gets the fixed-amount string filled in with the app currency symbol.
 */
package com.evmemex.document

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R
import kotlin.jvm.functions.Function1

internal object DepositTypeLabel : Function1<Document.Content.Deposit.Type, CharSequence> {
    override fun invoke(type: Document.Content.Deposit.Type): CharSequence {
        return when (type) {
            Document.Content.Deposit.Type.PERCENTAGE -> StringInfo(R.string.deposit_type_percentage)
            else -> StringInfo(R.string.deposit_type_fixed, Locales.appCurrency.symbol)
        }
    }
}
