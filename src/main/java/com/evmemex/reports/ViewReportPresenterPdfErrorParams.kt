/*
 * Fills tracking parameters for a PDF export error with the report type, the row limit and the
 * total row count.
 */
package com.evmemex.reports

internal class ViewReportPresenterPdfErrorParams(
    private val presenter: ViewReport.Presenter,
    private val response: ViewReport.ExportFeedback
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["report_type"] = presenter.reportType
        // The response must be a PdfError, because any other feedback makes these casts throw.
        map["row_limit"] = (response as ViewReport.ExportFeedback.PdfError).rowLimit
        map["total_row_count"] = (response as ViewReport.ExportFeedback.PdfError).totalRowCount
    }
}
