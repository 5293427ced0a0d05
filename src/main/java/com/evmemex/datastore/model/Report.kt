/*
 * A serializable report holding its title and name, its tables, and optionally its visual cards
 * and date range filter, mapped by Gson.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Report(
    @SerializedName("title") val title: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("tables") val tables: List<ReportsEntity.Table>,
    @SerializedName("visuals") val visuals: List<ReportsEntity.ReportsCard>?,
    @SerializedName("filter") val filter: ReportsEntity.ReportsDateRangeFilter?
): Serializable
