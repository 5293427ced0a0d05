/*
 * Combines a document, a tax-option flag and a target type into the CopyTo view state, passing the
 * flag and type through unchanged.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.isConverted
import com.evmemex.datastore.model.isEstimate

import io.reactivex.functions.Function

import kotlin.Triple

object CopyToPresenterViewStateFunction : Function<Triple<Document, Boolean, DocumentType>, CopyTo.ViewState> {

    override fun apply(t: Triple<Document, Boolean, DocumentType>): CopyTo.ViewState {
        val (document, taxOption, documentType) = t
        // For an estimate copied to an invoice, the option is selected only when asEstimate is
        // non-null and not yet converted; a converted estimate or a null asEstimate yields false.
        // Every other combination selects it.
        val isOptionSelected = when {
            documentType == DocumentType.INVOICE && document.isEstimate -> {
                document.asEstimate?.isConverted == false
            }

            else -> true
        }

        return CopyTo.ViewState(
            documentType = documentType,
            showTaxOption = taxOption,
            isOptionSelected = isOptionSelected
        )
    }
}
