/*
 * Extracts the Report model from a network ReportResponse as a reusable mapping function.
 */
package com.evmemex.reports

import com.evmemex.datastore.model.Report
import com.evmemex.network.response.ReportResponse

object ReportResponseMapper : (ReportResponse) -> Report {

    override fun invoke(reportResponse: ReportResponse) = reportResponse.report
}
