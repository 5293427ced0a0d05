/*
 * Turns the per-year duration totals in the reply into a list of year numbers, filled only once
 * validate runs.
 */
package com.evmemex.network.response

import com.google.gson.annotations.SerializedName

class TrackedTimesFiltersResponse : ValidatedResponse {

    @SerializedName("duration_per_years")
    private lateinit var durationPerYears: List<YearTotal>

    var years: List<Int> = emptyList()
        private set

    override fun validate() {
        years = ArrayList<Int>().apply {
            for (yearTotal in durationPerYears) {
                // Non-integer or -1 years are skipped. For example, "2021", "x" and "-1" yield
                // [2021].
                yearTotal.year.toIntOrNull().takeIf { it != -1 }?.let(::add)
            }
        }
    }

    private class YearTotal {
        @SerializedName("year")
        lateinit var year: String
    }
}
