/*
 * Opens the in-app email screen for the triple's document by sending a GoTo event, carrying its id
 * and type, on the navigation bus.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.docType
import com.evmemex.document.email.InAppEmail
import com.evmemex.rx.Bus

internal object InAppEmailNavigation : (Triple<Int, Document, Boolean>) -> Unit {

    override fun invoke(triple: Triple<Int, Document, Boolean>) {
        // Only the document is used; the menu id and flag are ignored.
        val (_, doc) = triple
        val docId: String = doc._id
        val docType = doc.docType
        Bus.Navigation send Bus.Navigation.Event.GoTo(
            InAppEmail.Controller.create(
                InAppEmail.Params(
                    docId, docType
                )
            )
        )
    }

}
