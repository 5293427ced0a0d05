package com.evmemex.document

import com.evmemex.app.databinding.ListItemDocumentItemTaxBinding
import com.evmemex.datastore.model.TaxInfo
import com.evmemex.rx.Optional
import com.evmemex.rx.mapNotNull
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.filterDatabindingEmissions
import com.evmemex.widget.rx.itemSelections

import io.reactivex.Observable

// Emits the value chosen in the item's tax spinner, skipping selections made by data binding.
@Suppress("UNCHECKED_CAST")
val TaxItemSelections: (AdapterItem<TaxInfo, out ListItemDocumentItemTaxBinding>) -> Observable<Optional<Double>> = { itemBinding ->
    itemBinding.dataBinding.inputItemTax.spinner.itemSelections()
            .filterDatabindingEmissions(itemBinding.dataBinding.inputItemTax.spinner, true)
            .mapNotNull { position -> itemBinding.dataBinding.inputItemTax.spinner.getItemAtPosition(position) }
            .cast(Optional::class.java) as Observable<Optional<Double>>
}
