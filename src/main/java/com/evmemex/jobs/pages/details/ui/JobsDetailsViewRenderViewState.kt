/*
 * Applies a whole view state to the job details screen: list data to the adapter, the header
 * texts, the attach menu's expanded and dimmed state, fab visibility and the loading indicator.
 */
package com.evmemex.jobs.pages.details.ui

import android.view.View
import com.evmemex.dimView
import com.evmemex.jobs.pages.details.feature.JobsDetailsContract

internal class JobsDetailsViewRenderViewState(
    private val adapter: JobDetailsAdapter,
    private val view: JobsDetailsView
) : (JobsDetailsContract.JobDetailsViewState) -> Unit {

    override fun invoke(
        viewState: JobsDetailsContract.JobDetailsViewState
    ) {
        adapter.updateData(viewState.listData)
        // A null header section leaves the title, client name and job number showing their earlier
        // values.
        viewState.headerSection?.let {
            view.binding.collapsingToolbar.title = it.title
            view.binding.clientName.text = it.clientName
            view
                .binding
                .projectNumber
                .text = it.jobNumber
        }
        // The menu is reset only when it is to be shown expanded; closing leaves it as it is.
        if (viewState.showAttachMenu) {
            view.resetMenu()
        }
        view.binding.fab.isExpanded = viewState.showAttachMenu
        view
            .binding
            .dimOverlay
            .dimView(
                viewState.showAttachMenu
            )
        view.binding.fab.visibility = if (viewState.showFab) View.VISIBLE else View.GONE
        view.toggleLoadingIndicator(viewState.showLoading)
    }
}
