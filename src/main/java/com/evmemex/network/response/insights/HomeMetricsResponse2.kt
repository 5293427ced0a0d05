/*
 * Models the home metrics JSON that Gson reads, using the keys in the annotations. The wrapper
 * holds one HomeMetrics, which groups currency info, four document-count metrics and a tax-year
 * metric, each exposing a Long total through ReportData.
 */
package com.evmemex.network.response.insights

import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import java.util.Calendar
import java.util.Currency

class HomeMetricsResponse2 {
    /**
     * Must be assigned, normally by Gson, before it is read; reading it first throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("home_metrics")
    lateinit var homeMetrics: HomeMetrics

    /**
     * Both subtypes override totalValue, so callers can read a total from either metric kind.
     */
    sealed class ReportData {
        abstract val totalValue: Long

        data class DocumentMetric(
            @SerializedName("doc_count") val documentCount: Int = 0,
            @SerializedName("total") override val totalValue: Long = 0
        ) : ReportData()

        /**
         * Without a year, defaults to the current calendar year.
         */
        data class TaxYearMetric(
            @SerializedName("year") val taxYear: Int = Calendar.getInstance().get(Calendar.YEAR),
            @SerializedName("total") override val totalValue: Long = 0
        ) : ReportData()
    }

    data class CurrencyInfo(
        @SerializedName("currency_code") val currencyCode: Currency = Locales.companyCurrency,
        @SerializedName("available_currency_codes") val availableCurrencyCodes: List<String> = emptyList()
    )

    class HomeMetrics(
        @SerializedName("currency_info") val currencyInfo: CurrencyInfo = CurrencyInfo(),
        @SerializedName("overdue") val overdue: ReportData.DocumentMetric = ReportData.DocumentMetric(),
        @SerializedName("unsent") val unsent: ReportData.DocumentMetric = ReportData.DocumentMetric(),
        @SerializedName("unpaid") val unpaid: ReportData.DocumentMetric = ReportData.DocumentMetric(),
        @SerializedName("pending_estimates") val pendingEstimates: ReportData.DocumentMetric = ReportData.DocumentMetric(),
        @SerializedName("tax_year") val taxYear: ReportData.TaxYearMetric = ReportData.TaxYearMetric()
    )
}
