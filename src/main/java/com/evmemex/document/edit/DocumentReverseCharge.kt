package com.evmemex.document.edit

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.invoice2goplus.R

/**
 * The reverse-charge row of the document breakdown.
 */
internal object DocumentReverseCharge {

    /**
     * The tax the client reverse charges, as a breakdown row; null when the document has none.
     */
    fun reverseChargeElement(document: Document): DocumentComponent.BreakdownElement? =
        document.calculation.totalReverseChargeTax
            .takeIf { it != 0L }
            ?.let { amount ->
                DocumentComponent.BreakdownElement(
                    StringInfo(R.string.document_breakdown_reverse_charge),
                    amount = amount
                )
            }
}
