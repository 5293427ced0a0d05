/*
 * Reads the per-year totals from the response and keeps just their years as integers. validate
 * builds the public years list, which other code can read but not set.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

// Years that are not numbers or are -1 are left out.
class DocumentsFiltersResponse : ValidatedResponse {
    @SerializedName("total_per_years")
    private lateinit var totalPerYears: List<YearTotal>
    var years: List<Int> = listOf()
        private set

    private class YearTotal {
        @SerializedName("year")
        lateinit var year: String
    }

    override fun validate() {
        // A YearTotal whose year is "x" fails toIntOrNull and becomes null, so mapNotNull drops
        // it; for example "7", "x" and "-1" give [7].
        years = totalPerYears.mapNotNull { it.year.toIntOrNull().takeIf { integer -> integer != -1 } }
    }
}
