/*
 * Turns a document row item, paired with a Unit event, into that row's Document and its layout
 * position.
 */
package com.evmemex.client

import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.widget.AdapterItem
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

object DocumentPositionPairer : Function<Pair<AdapterItem<Document, out ListItemDocumentBinding>, Unit>, Pair<Document, Int>> {
    /**
     * layoutPosition is read when apply runs, so it gives the row's place at event time.
     */
    override fun apply(t: Pair<AdapterItem<Document, out ListItemDocumentBinding>, Unit>)
            = t.first.let { it.item to it.holder.layoutPosition }
}
