package com.evmemex.ftu

import com.evmemex.address.AddressFieldData
import com.evmemex.compose.navigator.ComposePageResult

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on address results from a page, but only when the address actually changed.
 */
internal class LegalAddressResultsCollector(
    private val model: RequiredBusinessInfoViewModel,
    private val collector: FlowCollector<AddressFieldData.Values.Result>
) : FlowCollector<ComposePageResult> {
    override suspend fun emit(value: ComposePageResult) {
        // Results that carry other data return here, before the address error is cleared.
        val data = value.data as? AddressFieldData.Values.Result ?: return
        // Clear address field error. Changing the address to the same should clear the error.
        model.legalAddressErrorFlow.emit(null)
        // Skip if no change.
        if (!data.isChanged()) return
        collector.emit(data)
    }
}
