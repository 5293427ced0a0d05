/*
 * Turns report queries into a stream of chosen export formats, each paired with those queries. The
 * view model shows an export dialog limited to the formats that the presenter's filter allows for
 * the report type. Dialog actions are tracked with the report type as extra data, and each picked
 * format is tracked as a button tap.
 */
package com.evmemex.reports

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.trackDialogActions

import io.reactivex.ObservableSource

import kotlin.Pair

internal class ViewReportPresenterExportFormatSelection(
    private val viewModel: ViewReport.ViewModel,
    private val presenter: ViewReport.Presenter
) : (Map<String, Any>) -> ObservableSource<out Pair<ViewReport.ExportFormat, Map<String, Any>>> {

    override fun invoke(queries: Map<String, Any>): ObservableSource<out Pair<ViewReport.ExportFormat, Map<String, Any>>> =
        viewModel
            .showExportFormatDialog(presenter.filter.filterExportFormats(presenter.reportType))
            .trackDialogActions(
                presenter.dialogTrackingPresenter,
                optionalTrackable = TrackingObject.Dialog(
                    InputIdentifier.Dialog.Identifier.EXPORT_REPORT_OPTIONS,
                    extraDataMapping = ViewReportPresenterReportTypeParams(presenter)
                ),
                trackingElementAction = ViewReportPresenterExportFormatTracking)
            .map(ViewReportPresenterExportFormatWithQueries(queries))
}
