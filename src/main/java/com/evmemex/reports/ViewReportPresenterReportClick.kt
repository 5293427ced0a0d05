/*
 * Runs the deep link attached to a report click.
 */
package com.evmemex.reports

internal object ViewReportPresenterReportClick :
    (ReportsBaseGroupView.ReportClicks) -> Unit {
    override fun invoke(clicks: ReportsBaseGroupView.ReportClicks) {
        clicks.deepLink.executeAction()
    }
}
