/*
 * Draws a report screen view state onto the page's binding and the controller's menu. Each call
 * first hides the no-data, loading, error, switcher and filter views, and hides or disables the
 * visual and export menu items. The type of the state then decides what to reveal: the loading
 * view, the error view, or the table, visuals, filter text and menu items for report data.
 */
package com.evmemex.reports

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.evmemex.app.databinding.PageReportViewBinding
import com.evmemex.invoice2goplus.R

internal class ViewReportControllerRender(
    private val controller: ViewReport.Controller
) : (ViewReport.ViewState) -> Unit {

    private val binding get() = controller.dataBinding as PageReportViewBinding

    override fun invoke(state: ViewReport.ViewState) {
        // Resetting everything first means no view from an earlier render stays visible, for
        // example after a switch from data to error.
        binding.noData.isGone = true
        binding.reportLoadingState.isGone = true
        binding.errorState.isGone = true
        binding.viewSwitcher.isGone = true
        binding.filter.isGone = true
        controller.menuHelper.setVisible(R.id.menu_visual, false)
        controller.menuHelper.setEnabled(R.id.menu_export, false)
        when (state) {
            is ViewReport.ViewState.LoadingState ->
                binding.reportLoadingState.isVisible = true
            is ViewReport.ViewState.RenderData -> {
                controller.toolbar?.title = state.report.name
                binding.tableContainer.isVisible = true
                binding.filter.text = state.report.title ?: ""
                binding.filter.isInvisible = !state.showFilter
                if (state.hasTableData) {
                    binding.viewSwitcher.isVisible = true
                    // Only the first table goes to the adapter, followed by a full refresh.
                    controller.adapter.setTable(
                        state.report.tables[0]
                    )
                    controller.adapter.notifyDataSetChanged()
                } else {
                    binding.noData.isVisible = true
                    binding.viewSwitcher.isGone = true
                }

                val hasVisualGroups =
                    state.report.visuals?.isNotEmpty() ?: false
                val viewSwitched = controller.isViewSwitched(state.viewType)
                val hasNextView = hasVisualGroups && viewSwitched

                // The switcher flips only when visuals exist and the controller reports a switch
                // for this view type; the animation update is skipped on the first render.
                if (hasNextView) {
                    if (!state.isFirstRender) {
                        controller.updateViewSwitcherAnimation()
                    }
                    binding.viewSwitcher.showNext()
                }

                // The visual toggle shows only when both table data and visuals exist. In VISUAL
                // mode it gets the list icon, otherwise the visual icon.
                controller.menuHelper.setVisible(R.id.menu_visual, state.hasTableData && hasVisualGroups)
                if (hasVisualGroups && state.viewType == ViewReport.ViewType.VISUAL) {
                    controller.menuHelper.setIcon(R.id.menu_visual, controller.listIcon)
                } else {
                    controller.menuHelper.setIcon(R.id.menu_visual, controller.visualIcon)
                }

                controller.menuHelper.setEnabled(R.id.menu_export, state.showExport)

                binding.visualContent.setContent(state.report.visuals ?: emptyList(), state.currency)
            }
            is ViewReport.ViewState.ErrorState -> {
                binding.errorState.isVisible = true
            }
        }
    }
}
