/*
 * Pairs each selected export format with the queries captured at construction, so later export
 * steps receive both.
 */
package com.evmemex.reports

import kotlin.Pair

internal class ViewReportPresenterExportFormatWithQueries(
    private val queries: Map<String, Any>
) : (ViewReport.ExportFormat) -> Pair<ViewReport.ExportFormat, Map<String, Any>> {
    override fun invoke(exportFormat: ViewReport.ExportFormat): Pair<ViewReport.ExportFormat, Map<String, Any>> =
        exportFormat to queries
}
