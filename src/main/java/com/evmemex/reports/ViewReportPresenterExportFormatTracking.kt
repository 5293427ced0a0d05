/*
 * Converts a chosen export format into a button-tapped tracking action keyed by the format's own
 * tracking value.
 */
package com.evmemex.reports

import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction

internal object ViewReportPresenterExportFormatTracking :
    (ViewReport.ExportFormat) -> TrackingElementAction {
    override fun invoke(exportFormat: ViewReport.ExportFormat): TrackingElementAction =
        TrackingAction.ButtonTapped(exportFormat.trackingValue)
}
