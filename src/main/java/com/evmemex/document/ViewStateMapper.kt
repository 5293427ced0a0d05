/*
 * Builds an item's ViewState from its applicable taxes and the TIME_ENTRIES feature set, adding
 * any enabled withholding tax and a time-entries flag.
 */
package com.evmemex.document

import com.evmemex.datastore.model.ApplicableTaxInfo
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureSet.TIME_ENTRIES
import com.evmemex.datastore.model.WithholdingTaxInfo
import com.evmemex.document.EditDocumentItem.ViewState
import io.reactivex.functions.Function

class ViewStateMapper(val item: Document.Content.Item) :
        Function<Pair<List<ApplicableTaxInfo>, TIME_ENTRIES>, ViewState> {
    override fun apply(pair: Pair<List<ApplicableTaxInfo>, TIME_ENTRIES>): ViewState {
        val (applicableTaxes, timeEntries) = pair
        var taxes = applicableTaxes
        val withholdingTax = item.pContent?.withholdingTax
        // The withholding tax goes last, only when pContent exists and its withholdingTax is
        // present and enabled; e.g. two taxes give three entries.
        if (item.pContent != null && withholdingTax != null && withholdingTax.enabled) {
            taxes += WithholdingTaxInfo(item.pContent!!.withholdingTax, item.withholdingTaxApplies)
        }

        // True on write access to TRACKED_TIME or APPOINTMENTS; read access alone does not count.
        val hasTimeEntries: Boolean = timeEntries.hasWriteAccess(Feature.Name.TRACKED_TIME) ||
                timeEntries.hasWriteAccess(Feature.Name.APPOINTMENTS)

        return ViewState(
                item = item,
                applicableTaxes = taxes,
                unitPriceToDisplay = item.unitPrice,
                hasTimeEntries = hasTimeEntries)
    }
}
