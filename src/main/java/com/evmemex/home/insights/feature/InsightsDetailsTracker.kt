/*
 * Sends analytics for the home screen's expanded insights view through a delegated tracking
 * presenter. startTracking registers the screen's trackable object when a summary response
 * arrives, folding tax-year variants into one generic type. The other methods report taps, scrolls
 * and tab changes as tracking actions, and two of them attach a deep link and its query
 * parameters.
 */
package com.evmemex.home.insights.feature

import com.evmemex.deeplink.DeepLink
import com.evmemex.home.insights.feature.data.ExpandedInsightsResponse
import com.evmemex.home.insights.feature.data.InsightMetrics
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.disposables.Disposable

class InsightsDetailsTracker : TrackingPresenter<TrackingObject.ReportsExpanded> by SimpleTrackingPresenter(ScreenName.HOME) {

    object Tracking {
        /**
         * Each value's identifier becomes the button id of a ButtonTapped action.
         */
        enum class Input(private val identifier: String) {
            SEE_MORE("see_more"),
            ALL_INVOICES("see_all_invoices"),
            ALL_ESTIMATES("see_all_estimates"),
            CREATE_INVOICES("create_invoice");

            fun buttonTappedTrackAction() = TrackingAction.ButtonTapped(identifier)
        }
    }

    fun startTracking(response: ExpandedInsightsResponse) {
        // Responses other than a summary register nothing.
        if (response !is ExpandedInsightsResponse.Summary) {
            return
        }
        val expandedSummary = response.expandedSummary
        // Holds the typeString of every TaxYear value. A summary whose typeString matches one of
        // them is reported as TAX_YEAR; any other summary keeps its own type.
        val taxYears = InsightMetrics.MetricType.TaxYear.values().map { it.typeString }
        // all tax year variants are reported as the generic tax year type
        if (taxYears.contains(expandedSummary.typeString) ) {
            provideTrackable(
                TrackingObject.ReportsExpanded(InsightMetrics.MetricType.TAX_YEAR.typeString)
            )

        }
        else {
            provideTrackable(
                TrackingObject.ReportsExpanded(expandedSummary.typeString)
            )
        }


    }

    /**
     * Adds the full deep link under "link", then each of its query parameters, so a parameter
     * named link replaces it.
     */
    fun trackListClick(deepLink: DeepLink) = trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DEEPLINK)) {
        this["link"] = deepLink.toString()
        putAll(deepLink.allQueryParams())
    }

    fun trackDismissClick() = trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))

    fun trackScroll(direction: InputIdentifier.ScrollDirection) : Disposable {
        return trackAction(TrackingAction.Scrolled(direction))
    }

    /**
     * Unlike startTracking, a tab tap reports the specific tax year's typeString, not the generic
     * type.
     */
    fun trackTabClicked(taxYear: InsightMetrics.MetricType.TaxYear) =  trackAction(
        TrackingAction.TabTapped(taxYear.typeString)
    )

    fun trackFooterClicks(deepLink: DeepLink) = trackAction(Tracking.Input.SEE_MORE.buttonTappedTrackAction()) {
        this["link"] = deepLink.toString()
        putAll(deepLink.allQueryParams())
    }

    fun trackOpenInvoiceList() = trackAction(Tracking.Input.ALL_INVOICES.buttonTappedTrackAction())

    fun trackCreateEstimate() = trackAction(Tracking.Input.ALL_ESTIMATES.buttonTappedTrackAction())

    fun trackCreateInvoice() = trackAction(Tracking.Input.CREATE_INVOICES.buttonTappedTrackAction())

}
