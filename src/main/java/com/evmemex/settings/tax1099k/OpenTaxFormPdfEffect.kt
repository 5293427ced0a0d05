package com.evmemex.settings.tax1099k

import android.content.Context

/**
 * Opens the tax form PDF of [pdfEventState], then reports it through [onGoneToPdf].
 */
internal fun openTaxFormPdfEffect(
    pdfEventState: Tax1099KViewModel.ViewState.Content.PdfEventState.GoToPdf,
    context: Context,
    onGoneToPdf: () -> Unit,
) {
    openTaxFormPdf(pdfEventState.pdfData, context)
    // Runs only after openTaxFormPdf returns; if that throws, onGoneToPdf is skipped.
    onGoneToPdf()
}
