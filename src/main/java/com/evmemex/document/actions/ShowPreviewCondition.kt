/*
 * Decides whether the preview is shown by combining a document with two flags.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.hasLegacySignedPdf

internal object ShowPreviewCondition : (Triple<Document, Boolean, Boolean>) -> Boolean {
    override fun invoke(triple: Triple<Document, Boolean, Boolean>): Boolean = triple.run {
        // The preview is shown only when all three conditions hold; for example, a document
        // without a legacy signed PDF with flags (true, false) gives false.
        !first.hasLegacySignedPdf && second && third
    }
}
