/*
 * Shows the details bottom sheet for one insight metric, rebuilding its header from the
 * controller's argument bundle. The create factory packs title, total, metric and quantity into a
 * Header under one bundle key. The constructor reads that Header back and hands it to the
 * presenter and its metric to the view model. List scroll state is saved and restored through the
 * delegated ListStateManager.
 */
package com.evmemex.home.insights.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.app.databinding.PageBottomSheetListBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.home.insights.feature.InsightsDetailsPresenter
import com.evmemex.home.insights.feature.data.InsightMetrics.MetricType
import com.evmemex.home.insights.ui.data.InsightDetailsItems.Header
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate

class InsightsDetailsController(bundle: Bundle) :
    BaseViewBindingController<InsightsDetailsView, PageBottomSheetListBinding>(bundle),
    ListStateManager by ListStateManagerDelegate() {

    /**
     * The Header is read from the arguments during construction, and a bundle without it throws
     * immediately.
     */
    private val insightHeader = requireNotNull(args.getParcelable<Header>(ARG_DETAILS))

    companion object {
        // Both the factory and the header read above use this key, so they must stay the same.
        private const val ARG_DETAILS = "type"

        fun create(
            title: CharSequence,
            total: CharSequence,
            metricType: MetricType,
            quantity: Int?
        ): InsightsDetailsController {
            return InsightsDetailsController(
                bundleOf(
                    ARG_DETAILS to Header(
                        title = title,
                        totalAmount = total,
                        metric = metricType,
                        taxYearHeader = Header.TaxYearHeader(quantity)
                    )
                )
            )
        }
    }

    /**
     * The presenter is built when the controller is built, from the header read above.
     */
    override val presenter = InsightsDetailsPresenter(insightHeader)

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
        PageBottomSheetListBinding.inflate(inflater, container, false)

    /**
     * Only saves list state once a layout manager is attached; the null cast skips the save
     * otherwise.
     */
    override fun onSaveViewState(view: View, outState: Bundle) {
        super.onSaveViewState(view, outState)
        (viewBinding.bottomSheetList.layoutManager as LinearLayoutManager?)?.let {
            saveListState(
                it,
                outState
            )
        }
    }

    override fun onRestoreViewState(view: View, savedViewState: Bundle) {
        super.onRestoreViewState(view, savedViewState)
        // The restored list state is held by the delegate after the view state is restored.
        captureListState(savedViewState)
    }

    /**
     * The view model gets the binding, the metric and the controller itself.
     */
    override fun viewModel(): InsightsDetailsView = InsightsDetailsViewModel(viewBinding, insightHeader.metric, this)
}
