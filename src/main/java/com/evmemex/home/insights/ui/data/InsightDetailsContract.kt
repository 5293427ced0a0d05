/*
 * Declares the view state, the commands and the view effects as nested types with no behavior of
 * their own. Remote.Data carries fetched detail items and per-tab tax year lists in the same
 * shapes that DetailsViewState stores.
 */
package com.evmemex.home.insights.ui.data

import com.evmemex.Command
import com.evmemex.ViewEffect
import com.evmemex.ViewState
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.rebar.ui.widgets.insights.cells.InsightTab
import com.evmemex.utils.ScrollEvent
import com.evmemex.widget.AdapterItem2

class InsightDetailsContract {

    /**
     * taxYearItems defaults to an empty map, so a state can be built from detail items alone.
     */
    data class DetailsViewState(
        val isLoading: Boolean,
        val insightDetailItems: List<InsightDetailsItems>,
        val taxYearItems: Map<DetailsCommand.TaxYearTab, List<InsightDetailsItems.TaxYearItems>> = emptyMap()
    ) : ViewState

    sealed class DetailsCommand : Command {
        object NoActionCommand : DetailsCommand()

        data class OpenDeepLink(val deepLinkUrl: String) : DetailsCommand()

        data class EmptyStateClick(val type: InsightMetrics.MetricType) : DetailsCommand()

        object CloseClick : DetailsCommand()

        /**
         * TrackScroll is a plain class rather than a data class, so two instances with the same
         * direction compare unequal.
         */
        class TrackScroll(val direction: ScrollEvent.Direction) : DetailsCommand()

        data class TaxYearTabSelected(val tabIndex: InsightTab.TabIndex) : DetailsCommand()

        data class SwitchTaxYearData(val taxYearTab: TaxYearTab) : DetailsCommand()

        data class UpdateAdapterData(val data: AdapterItem2<InsightDetailsItems>) : DetailsCommand()

        data class FooterClick(val deepLinkUrl: String) : DetailsCommand()

        /**
         * The two constants key both taxYearItems maps, so each map holds at most two tab entries.
         */
        enum class TaxYearTab {
            FIRST, SECOND
        }

        object Remote {
            object Loading : DetailsCommand()

            /**
             * year is nullable, so a fetch can be requested without naming a year.
             */
            data class FetchData(
                val metricType: InsightMetrics.MetricType,
                val year: Int?
            ) : DetailsCommand()

            /**
             * mapOfTaxYearItem uses the same tab-keyed shape and empty default as
             * DetailsViewState.taxYearItems.
             */
            data class Data(
                val insightsDetailsItemsList: List<InsightDetailsItems>,
                val mapOfTaxYearItem: Map<TaxYearTab, List<InsightDetailsItems.TaxYearItems>> = emptyMap()
            ) : DetailsCommand()

        }
    }

    sealed class DetailsViewEffect : ViewEffect {

        object Dismiss : DetailsViewEffect()

        data class AdapterData(val data: AdapterItem2<InsightDetailsItems>) : DetailsViewEffect()
    }
}
