/*
 * Fills a tax row's binding from its adapter item. The tax name becomes the hint and its current
 * rate the selected value. The selectable rates are listed, and TaxRateLabel turns each one into
 * display text.
 */
package com.evmemex.document

import com.evmemex.app.databinding.ListItemDocumentItemTaxBinding
import com.evmemex.datastore.model.TaxInfo
import com.evmemex.rx.None
import com.evmemex.rx.toOptional
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.ItemMappingArrayAdapter

internal object TaxRowBinder : (ListItemDocumentItemTaxBinding, AdapterItem<TaxInfo, ListItemDocumentItemTaxBinding>) -> Unit {
    override operator fun invoke(
        taxBinding: ListItemDocumentItemTaxBinding,
        adapterItem: AdapterItem<TaxInfo, ListItemDocumentItemTaxBinding>
    )
            = with (taxBinding) {
        val taxInfo = adapterItem.item
        hint = taxInfo.name
        taxRate = taxInfo.rate.toOptional()
        // None is appended, so the choices always end with an entry that TaxRateLabel shows as no
        // rate.
        taxRates = taxInfo.rates.map { taxRate -> taxRate.toOptional() } + None
        taxRatesMappingFunc = ItemMappingArrayAdapter.Mapping(TaxRateLabel)
        Unit
    }
}
