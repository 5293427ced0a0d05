/*
 * Builds the view state from a suggestion response, starting from the given initial state with
 * loading turned off and the addresses replaced.
 */
package com.evmemex.page

import com.evmemex.network.response.AddressSuggestionResponse

internal class AddressFieldPresenterBindViewState(
    private val hasPermission: Boolean,
    private val initialState: AddressField.ViewState
) : (AddressSuggestionResponse) -> AddressField.ViewState {
    override fun invoke(response: AddressSuggestionResponse): AddressField.ViewState {
        val results = response.suggestions.results
        // The marker is appended only when permission is missing and results exist. For example,
        // two results without permission give three items, and the last one draws the permission
        // row.
        val items =
            if (!hasPermission && results.isNotEmpty())
                // 876 marks the item asking for location permission
                results + 876
            else
                results

        return initialState.copy(
            isLoading = false,
            addresses = items
        )
    }
}
