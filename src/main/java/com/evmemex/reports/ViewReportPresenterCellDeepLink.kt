/*
 * Handles a tapped table cell by building a DeepLink from its target and executing it.
 */
package com.evmemex.reports

import com.evmemex.deeplink.DeepLink

internal object ViewReportPresenterCellDeepLink :
    (ReportsTableAdapter.CellDeepLink) -> Unit {
    override fun invoke(link: ReportsTableAdapter.CellDeepLink) {
        DeepLink(link.deepLink).executeAction()
    }
}
