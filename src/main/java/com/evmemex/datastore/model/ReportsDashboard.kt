/*
 * Dashboard payload mapped by Gson, holding currency info, a list of report identifiers and the
 * cards to show. Every field starts with an empty default, so keys missing from the JSON keep
 * those defaults.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.ReportsEntity.ReportsCard
import com.evmemex.datastore.model.ReportsEntity.ReportsCurrencyInfo
import com.evmemex.datastore.model.ReportsEntity.ReportsIdentifier

class ReportsDashboard {
    @SerializedName("currency_info") var currencyInfo: ReportsCurrencyInfo = ReportsCurrencyInfo()
    @SerializedName("report_list") var reportList: List<ReportsIdentifier> = listOf()
    @SerializedName("entries") var entries: List<ReportsCard> = listOf()
}
