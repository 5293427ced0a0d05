package com.evmemex.home.insights.feature.data

import com.evmemex.network.response.insights.HomeMetricsResponse2

/**
 * One home insight: its total and, by kind, the document count or the tax year.
 */
class InsightMetrics(
    reportData: HomeMetricsResponse2.ReportData,
    val type: MetricType
) {
    val totalValue: Long = reportData.totalValue

    val docCount: Int? = (reportData as? HomeMetricsResponse2.ReportData.DocumentMetric)?.documentCount

    val taxYear: Int? = (reportData as? HomeMetricsResponse2.ReportData.TaxYearMetric)?.taxYear

    /**
     * typeString names the metric to the insights service and in tracking.
     */
    enum class MetricType(val typeString: String) {
        OVERDUE("overdue"),
        UNPAID("unpaid"),
        UNSENT("unsent"),
        TAX_YEAR("tax_year"),
        PENDING_ESTIMATES("pending_estimates");

        /**
         * The tax year is asked for by month and by quarter.
         */
        val typeQueries: List<String>
            get() = if (this == TAX_YEAR) TaxYear.values().map { it.typeString } else listOf(typeString)

        enum class TaxYear(val typeString: String) {
            TAX_YEAR_MONTHLY("tax_year_monthly"),
            TAX_YEAR_QUARTERLY("tax_year_quarterly")
        }

        companion object {
            /**
             * The metric shown last on the home screen.
             */
            val lastMetric = PENDING_ESTIMATES

            fun parse(typeString: String): MetricType? = values().firstOrNull { it.typeString == typeString }

            fun parseTaxYear(typeString: String): TaxYear? = TaxYear.values().firstOrNull { it.typeString == typeString }
        }
    }
}
