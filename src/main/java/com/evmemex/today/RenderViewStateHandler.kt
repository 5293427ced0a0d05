/*
 * Applies a Today.ViewState to the screen. It first updates the header subtitle, the binding's
 * view state, the adapter data, the header info on the item decoration and the feedback
 * decoration, then restores the list state. Next it picks one of four visibility layouts for the
 * list, loading, empty and lock views. Finally it sets whether the report area scrolls with the
 * app bar and schedules a header measurement through RenderLayoutMeasure.
 */
package com.evmemex.today

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.evmemex.Ui
import kotlin.Unit

class RenderViewStateHandler(private val controller: Today.Controller) : (Today.ViewState) -> Unit {
    override fun invoke(viewState: Today.ViewState) {
        // While documents load, the subtitle gets null instead of a count, so a size is passed
        // only after loading; three loaded documents pass 3.
        controller.dataBinding.setHeaderSubtitle(
            controller.getHeaderSubtitle(
                if (viewState.isLoadingDocuments) null
                else viewState.documents.size
            ))

        controller.dataBinding.setViewState(viewState)
        controller.adapter.updateData(viewState.documents)
        controller.itemDecoration.headersInfo = viewState.headersInfo

        // Removing the decoration before adding it keeps it from being attached twice when
        // successive states both allow feedback.
        if (viewState.feedbackAllowed) {
            controller.dataBinding.list.removeItemDecoration(controller.feedbackDecoration)
            controller.dataBinding.list.addItemDecoration(controller.feedbackDecoration)
        } else {
            controller.dataBinding.list.removeItemDecoration(controller.feedbackDecoration)
        }
        // The cast requires the list to use a LinearLayoutManager; any other manager throws
        // ClassCastException here.
        controller.restoreListStateOnRender(controller.dataBinding.list.layoutManager as LinearLayoutManager)

        // The four branches cover every combination of featureAllowed, loading and emptiness;
        // nonList stays visible in every case except a populated, allowed list.
        if (viewState.featureAllowed && viewState.isLoadingDocuments) {
            controller.dataBinding.list.visibility = View.GONE
            controller.dataBinding.nonList.visibility = View.VISIBLE
            controller.dataBinding.listLoadingState.visibility = View.VISIBLE
            controller.dataBinding.emptyState.root.visibility = View.GONE
            controller.dataBinding.lockState.root.visibility = View.GONE

        } else if (viewState.featureAllowed && !viewState.isLoadingDocuments && viewState.documents.isEmpty()) {
            controller.dataBinding.list.visibility = View.GONE
            controller.dataBinding.nonList.visibility = View.VISIBLE
            controller.dataBinding.listLoadingState.visibility = View.GONE
            controller.dataBinding.emptyState.root.visibility = View.VISIBLE
            controller.dataBinding.lockState.root.visibility = View.GONE

        } else if (viewState.featureAllowed && !viewState.isLoadingDocuments && viewState.documents.isNotEmpty()) {
            controller.dataBinding.list.visibility = View.VISIBLE
            controller.dataBinding.nonList.visibility = View.GONE
            controller.dataBinding.listLoadingState.visibility = View.GONE
            controller.dataBinding.emptyState.root.visibility = View.GONE
            controller.dataBinding.lockState.root.visibility = View.GONE

        } else if (!viewState.featureAllowed) {
            controller.dataBinding.list.visibility = View.GONE
            controller.dataBinding.nonList.visibility = View.VISIBLE
            controller.dataBinding.listLoadingState.visibility = View.GONE
            controller.dataBinding.emptyState.root.visibility = View.GONE
            controller.dataBinding.lockState.root.visibility = View.VISIBLE
        }

        val reportCollapsingLayout =
            controller.dataBinding.reportCollapsing.layoutParams as AppBarLayout.LayoutParams
        // Only a non-empty, allowed list lets reportCollapsing scroll away with the app bar; 0
        // clears every scroll flag, so it does not scroll.
        reportCollapsingLayout.scrollFlags =
            if (viewState.documents.isNotEmpty() && viewState.featureAllowed) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL else 0
        // Reassigning layoutParams is what makes the changed scroll flags take effect.
        controller.dataBinding.reportCollapsing.layoutParams = reportCollapsingLayout
        // Measurement goes through Ui.post rather than running inline, so heights are read later,
        // after the visibility and flag changes above can be laid out.
        Ui.post { RenderLayoutMeasure(controller)() }
    }

}
