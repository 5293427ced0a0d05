/*
 * Maps a completed export to success feedback carrying the email supplied at construction.
 */
package com.evmemex.reports

internal class ViewReportPresenterExportSuccess(
    private val userEmail: String
) : (Unit) -> ViewReport.ExportFeedback {
    override fun invoke(result: Unit): ViewReport.ExportFeedback =
        ViewReport.ExportFeedback.Success(userEmail)
}
