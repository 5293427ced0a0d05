/*
 * Marks whether withholding tax applies to an item based only on whether a rate exists.
 */
package com.evmemex.document

import com.evmemex.datastore.model.MutableDocument

internal class SetWithholdingTaxApplies(val rate: Double?) : (MutableDocument.MutableContent.MutableItem) -> Unit {

    override fun invoke(item: MutableDocument.MutableContent.MutableItem) {
        // Any non-null rate, even 0.0, gives true; null gives false.
        item.withholdingTaxApplies = rate != null
    }

}
