/*
 * Gson-mapped sub-industries and their chosen values, read from the sub_industries and
 * chosen_values keys.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

data class SubIndustryList(
        @SerializedName("sub_industries") val industries: List<Industry>,
        @SerializedName("chosen_values") val chosenValue: List<String>
) {
    companion object {
        /**
         * Shared instance with both lists empty.
         */
        val EMPTY: SubIndustryList = SubIndustryList(
                emptyList(),
                emptyList()
        )
    }
}
