/*
 * Fills a suggestion row from its result, setting the label to the result text and the distance to
 * its formatted value.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSuggestedAddressBinding
import com.evmemex.network.response.AddressSuggestionResponse
import com.evmemex.widget.AdapterItem

internal object AddressFieldControllerBinder : (ViewDataBinding, AdapterItem<Any, ViewDataBinding>) -> Unit {
    override fun invoke(receiver: ViewDataBinding, adapterItem: AdapterItem<Any, ViewDataBinding>) {
        // Other bindings, such as the permission row, are left untouched, so the cast below runs
        // only for address rows.
        if (receiver is ListItemSuggestedAddressBinding) {
            val result = adapterItem.item as AddressSuggestionResponse.Suggestions.Result
            receiver.setLabel(result.text)
            // A result without a distance passes null here.
            receiver.setDistance(result.distance?.formatted)
        }
    }
}
