/*
 * Turns export feedback into UI. A success shows a snackbar naming the recipient, and a generic
 * error goes to the view model's error sink.
 */
package com.evmemex.reports

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus

class ExportFeedbackHandler(
        private val viewModel: ViewReport.ViewModel
) : (ViewReport.ExportFeedback) -> Unit {

    override fun invoke(feedback: ViewReport.ExportFeedback) {
        // PdfError gets no UI from this handler. ExportFeedbackPdfMapper is the code that shows a
        // dialog for that case.
        when (feedback) {
            is ViewReport.ExportFeedback.Success -> {
                // The snackbar goes out through the shared Bus instead of this view model, and the
                // recipient fills the string's single format argument.
                Bus.Notification.send(
                        Bus.Notification.Event.Snackbar(
                                text = StringInfo(
                                        R.string.reports_exports_success,
                                        *arrayOf(feedback.recipient)
                                )
                        )
                )
            }
            is ViewReport.ExportFeedback.GenericError -> viewModel.errorUi.accept(feedback.throwable)
            is ViewReport.ExportFeedback.PdfError -> { }
        }
    }
}
