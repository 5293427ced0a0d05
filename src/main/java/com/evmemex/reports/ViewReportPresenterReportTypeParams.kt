/*
 * Puts the presenter's report type under the report_type key in a tracking parameter map.
 */
package com.evmemex.reports

internal class ViewReportPresenterReportTypeParams(
    private val presenter: ViewReport.Presenter
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["report_type"] = presenter.reportType
    }
}
