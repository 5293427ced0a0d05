/*
 * Turns a pair of an adapter item and a Unit event into that item's document and its holder's
 * current layout position, and drops the Unit.
 */
package com.evmemex.document

import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.widget.AdapterItem

internal object DocumentWithPosition : Function1<Pair<AdapterItem<Document, out ListItemDocumentBinding>, Unit>, Pair<Document, Int>> {

    override fun invoke(pair: Pair<AdapterItem<Document, out ListItemDocumentBinding>, Unit>) =
        pair.component1().let { it.item to it.holder.layoutPosition }
}
