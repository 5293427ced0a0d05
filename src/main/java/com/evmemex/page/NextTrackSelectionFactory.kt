/*
 * Produces, for a chosen address suggestion or a typed value, a block that fills a tracking map
 * with the query term and with state from the address field. The suggestion's text is used only
 * when returnAddressForSuggestion is set; any other case uses toString. The block reads the
 * presenter's cached view state when it runs, not when it is created.
 */
package com.evmemex.page

import com.evmemex.network.response.AddressSuggestionResponse
import com.evmemex.tracking.InputIdentifier

internal class NextTrackSelectionFactory(
    private val returnAddressForSuggestion: Boolean,
    private val presenter: AddressField.Presenter,
    private val isRow: Boolean
) : (Any) -> (MutableMap<String, Any>) -> Unit {

    // Builds the tracking extras for the selected suggestion or typed value
    override fun invoke(address: Any): (MutableMap<String, Any>) -> Unit {
        return {
            val result = if (returnAddressForSuggestion && address is AddressSuggestionResponse.Suggestions.Result) {
                address.text
            } else {
                address.toString()
            }
            // The !! requires the view-state cache to hold a value by the time the block runs.
            val state = presenter.viewStateCache.value!!
            it[InputIdentifier.ExtraData.QUERY_TERM.trackingValue] = result
            it[InputIdentifier.ExtraData.NEARBY_ADDRESSES.trackingValue] = state.isNearby
            it[InputIdentifier.ExtraData.ROW_SELECTION.trackingValue] = isRow
            it[InputIdentifier.ExtraData.ACCEPT_LOC_PERMISSION.trackingValue] = state.hasPermission
            // Counts only the result entries, so three results plus one other entry give 3.
            it[InputIdentifier.ExtraData.MATCHED_RESULTS.trackingValue] =
                    state.addresses.count { entry -> entry is AddressSuggestionResponse.Suggestions.Result }
        }
    }
}
