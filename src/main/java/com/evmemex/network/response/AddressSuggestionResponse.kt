/*
 * Gson model of address suggestions: a results list nested under suggestions, where each result
 * carries display text and may also carry an id, an AddressData.Breakdown and a formatted
 * distance.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData

data class AddressSuggestionResponse(
    @SerializedName("suggestions") val suggestions: Suggestions
) {
    data class Suggestions(@SerializedName("results") val results: List<Result>) {

        /**
         * Only text is declared non-null; id, address and distance may be absent from the JSON.
         */
        data class Result(
            @SerializedName("id") val id: String?,
            @SerializedName("address") val address: AddressData.Breakdown?,
            @SerializedName("distance") val distance: Distance?,
            @SerializedName("text") val text: String
        ) {
            data class Distance(@SerializedName("formatted") val formatted: String)
        }
    }
}
