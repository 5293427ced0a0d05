/*
 * Holds industries and the chosen value under Gson's serialized JSON names.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

data class IndustryList(
        @SerializedName("industries") val industries: List<Industry>,
        @SerializedName("chosen_value") val chosenValue: String
)
