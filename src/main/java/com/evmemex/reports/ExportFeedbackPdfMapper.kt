/*
 * Maps each export feedback to a stream of feedback, suitable for a flat-mapping step. A PDF error
 * is routed through the view model's error dialog with tracking, and any other kind is re-emitted
 * unchanged via Observable.just. Every dialog emission is mapped back to the original PdfError, so
 * later steps see the same object and only see it once the dialog emits.
 */
package com.evmemex.reports

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.trackDialogActions
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * The presenter supplies the dialog tracking presenter and is passed to the tracking parameters
 * built for the PDF error.
 */
class ExportFeedbackPdfMapper(
        private val viewModel: ViewReport.ViewModel,
        private val presenter: ViewReport.Presenter
) : (ViewReport.ExportFeedback) -> ObservableSource<out ViewReport.ExportFeedback> {

    // A PDF error shows a tracked dialog and passes the error on once it is dismissed
    override fun invoke(response: ViewReport.ExportFeedback) = when (response) {
        is ViewReport.ExportFeedback.PdfError -> viewModel.showExportPdfErrorDialog(response)
                .trackDialogActions(
                        presenter.dialogTrackingPresenter,
                        TrackingObject.Dialog(
                                InputIdentifier.Dialog.Identifier.EXPORT_REPORT_PDF_LIMIT,
                                extraDataMapping = ViewReportPresenterPdfErrorParams(presenter, response)
                        ),
                        trackingElementAction = ViewReportPresenterButtonTracking
                )
                .map { response }
        else -> Observable.just(response)
    }
}
