/*
 * Builds tracking extra data by copying the queries, then setting the report type, which overrides
 * any query with the same key.
 */
package com.evmemex.reports

import com.evmemex.tracking.InputIdentifier

internal class ViewReportPresenterQueriesWithReportType(
    private val queries: Map<String, Any>,
    private val presenter: ViewReport.Presenter
) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(map: MutableMap<String, Any>) {
        map.putAll(queries)

        map[InputIdentifier.ExtraData.REPORT_TYPE.trackingValue] = presenter.reportType
    }
}
