/*
 * Launches the system content picker, limited to PDF files, from a section's controller.
 */
package com.evmemex.document.actions

import android.content.Intent

import kotlin.Unit

class PickPdfDocumentAction(private val section: DocumentActionPreviewSection) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/pdf" }
        // The result comes back with request code 3000, and the result handler must match that
        // value.
        section.controller.startActivityForResult(intent, 3000)
    }
}
