/*
 * Hides the view model's loading indicator whenever export feedback arrives, whatever its kind.
 */
package com.evmemex.reports

internal class ViewReportPresenterHideLoadingOnFeedback(
    private val viewModel: ViewReport.ViewModel
) : (ViewReport.ExportFeedback) -> Unit {
    override fun invoke(feedback: ViewReport.ExportFeedback) {
        viewModel.hideLoading()
    }
}
