package com.evmemex.home.insights.ui.data

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType
import kotlinx.parcelize.Parcelize
import java.util.Currency

/**
 * Rows of the insights details list. The viewType of a row picks the view the adapter builds for it.
 */
sealed class InsightDetailsItems(val viewType: ViewType) {

    enum class ViewType {
        HEADER, ITEM_LIST, FOOTER, ERROR, CHART, TAX_YEAR_LIST, EMPTY_LIST
    }

    /**
     * The title card of the sheet. It travels in the controller's arguments, so it is Parcelable.
     */
    @Parcelize
    data class Header(
        val title: CharSequence,
        val totalAmount: CharSequence,
        val metric: MetricType,
        val taxYearHeader: TaxYearHeader? = null
    ) : InsightDetailsItems(ViewType.HEADER), Parcelable {

        /**
         * The year asked for when fetching the details, and the subtitle shown under the title.
         */
        @Parcelize
        data class TaxYearHeader(
            val year: Int? = null,
            val subTitle: CharSequence? = null
        ) : Parcelable
    }

    data class ItemList(
        val titleText: CharSequence,
        val valueText: CharSequence,
        val deepLink: String
    ) : InsightDetailsItems(ViewType.ITEM_LIST)

    data class Footer(
        val allOtherSummary: CharSequence,
        val ctaText: CharSequence,
        val ctaDeepLink: String
    ) : InsightDetailsItems(ViewType.FOOTER)

    data class Error(
        val title: CharSequence,
        val display: CharSequence,
        @DrawableRes val icon: Int
    ) : InsightDetailsItems(ViewType.ERROR)

    data class EmptyState(
        @DrawableRes val imageRes: Int,
        val title: CharSequence,
        val ctaText: CharSequence,
        val metricType: MetricType
    ) : InsightDetailsItems(ViewType.EMPTY_LIST)

    sealed class TaxYearItems(viewType: ViewType) : InsightDetailsItems(viewType) {

        data class TaxYearList(
            val title: CharSequence,
            val subtitle: CharSequence,
            val total: CharSequence,
            val deepLink: String
        ) : TaxYearItems(ViewType.TAX_YEAR_LIST)

        /**
         * The monthly/quarterly chart. highlighted holds each bar's label and value in bar order.
         */
        data class ChartTab(
            val labelMonthly: CharSequence,
            val labelQuarterly: CharSequence,
            val average: CharSequence,
            val baseLine: Long,
            val baseLineColorIndex: Long,
            val highlighted: List<Pair<String, Double>>,
            val moneyFormat: Currency,
            val emptyStateCtaTitle: CharSequence?
        ) : TaxYearItems(ViewType.CHART)
    }
}
