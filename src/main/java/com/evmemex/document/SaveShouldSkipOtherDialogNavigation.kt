/*
 * When the answer is true, navigates from an estimate to the invoice it was converted into.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.asEstimate
import com.evmemex.datastore.model.convertedInvoice
import com.evmemex.document.edit.EditDocument
import com.evmemex.rx.Bus

import io.reactivex.functions.Function

internal class SaveShouldSkipOtherDialogNavigation(private val document: Document) :
    Function<Boolean, Boolean> {
    override fun apply(t: Boolean): Boolean {
        val convertedInvoice = document.asEstimate?.convertedInvoice
        // A false answer, a document that is not an estimate, or an estimate without a converted
        // invoice all skip navigation.
        if (t && convertedInvoice != null) {
            when {
                // A server id takes priority and opens the invoice through a view deep link; with
                // only a local id, a navigation event opens the editor; with neither, nothing
                // happens.
                convertedInvoice.referencedServerId != null -> EditDocumentDeepLinkHandler.deeplinkForView(
                    convertedInvoice.header.type,
                    convertedInvoice.referencedServerId!!
                ).executeAction()
                convertedInvoice.referencedLocalId != null ->
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            EditDocument.Controller.create(
                                convertedInvoice.referencedLocalId!!,
                                convertedInvoice.header.type
                            )
                        )
                    )
            }
        }
        // Always true, whatever the input or outcome.
        return true
    }
}
