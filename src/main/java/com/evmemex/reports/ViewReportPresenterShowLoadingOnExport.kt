/*
 * Shows the view model's loading indicator when an export starts, ignoring the format, queries and
 * report data passed in.
 */
package com.evmemex.reports

import kotlin.Pair

internal class ViewReportPresenterShowLoadingOnExport(
    private val viewModel: ViewReport.ViewModel
) : (Pair<Pair<ViewReport.ExportFormat, Map<String, Any>>, ViewReport.ViewState.RenderData>) -> Unit {

    override fun invoke(pair: Pair<Pair<ViewReport.ExportFormat, Map<String, Any>>, ViewReport.ViewState.RenderData>) {
        viewModel.showLoading()
    }
}
