/*
 * Turns navigate URIs whose first path segment is "reports" into a navigation action. With a type
 * parameter it opens that report, and otherwise it opens the reports dashboard. Any other URI
 * gives an empty Maybe.
 */
package com.evmemex.reports

import android.net.Uri
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.deeplink.GoToDeepLinkAction
import com.evmemex.deeplink.NavigateDeepLinkHandler
import io.reactivex.Maybe

class ReportsDeepLinkHandler : NavigateDeepLinkHandler {

    override fun actionForUri(uri: Uri): Maybe<DeepLinkAction> {
        return if (uri.isI2GNavigate && uri.firstPathSegment == "reports") {
            val params = uri.safeGetQueryParameters(uri.queryParameterNames)
            //type=<report_key>
            val reportKey = params["type"]
            //view=(visual|table) - defaults to visual
            val viewType = when (params["view"] ?: "") {
                "visual" -> ViewReport.ViewType.VISUAL
                "table" -> ViewReport.ViewType.TABLE
                else -> ViewReport.ViewType.VISUAL
            }

            // For example, "?type=sales&view=table" opens report "sales" as a table. "?view=table"
            // alone has no type, so it goes to the dashboard.
            if (params.isNotEmpty() && reportKey != null) {
                // fromCallable delays building the controller until something subscribes.
                Maybe.fromCallable {
                    GoToDeepLinkAction(
                            ViewReport.Controller.create(reportKey, params, viewType),
                            uri.changeHandler
                    )
                }
            } else {
                Maybe.fromCallable {
                    GoToDeepLinkAction(
                            ReportsDashboard.Controller.create(),
                            uri.changeHandler
                    )
                }
            }

        } else {
            Maybe.empty()
        }
    }
}
