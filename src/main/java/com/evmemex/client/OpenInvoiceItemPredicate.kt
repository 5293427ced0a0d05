/*
 * Decides whether a RecyclerView row holds an invoice Document that is not in a done state.
 */
package com.evmemex.client

import androidx.recyclerview.widget.RecyclerView
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.inDoneState
import com.evmemex.widget.SimpleViewHolder

object OpenInvoiceItemPredicate : Function2<RecyclerView, RecyclerView.ViewHolder, Boolean> {
    override fun invoke(view: RecyclerView, viewHolder: RecyclerView.ViewHolder): Boolean {
        // A holder that isn't a SimpleViewHolder, or an item that isn't a Document, leaves
        // document null.
        val document: Document? = (viewHolder as? SimpleViewHolder<*, *>)?.item?.let { it as? Document }
        // Only invoices that are not yet in a done state match
        return document?.asInvoice?.inDoneState == false
    }
}
