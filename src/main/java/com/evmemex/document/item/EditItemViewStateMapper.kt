/*
 * Builds the edit-item view state from a triple of taxes and two flags, pairing the fixed item and
 * its unit price with the mapped tax rows.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.TaxInfo

internal class EditItemViewStateMapper(
        private val item: Document.Content.Item,
        private val presenter: DocumentItemPresenter
) : Function1<Triple<List<TaxInfo>, Boolean, Boolean>, EditItemViewState> {

    override fun invoke(triple: Triple<List<TaxInfo>, Boolean, Boolean>): EditItemViewState {
        // The middle flag is skipped here but read below as triple.second to enable the unit price
        // field.
        val (taxes, _, taxesEnabled) = triple
        val taxItems = presenter.mapToTaxItem(taxes, taxesEnabled)

        val unitPrice = item.unitPrice

        return EditItemViewState(
                item,
                taxItems,
                unitPrice,
                isUnitPriceEnabled = triple.second)
    }
}
