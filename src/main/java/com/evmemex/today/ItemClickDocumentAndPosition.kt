/*
 * Maps a pair of a today-list row's adapter item and a Unit click signal to that row's Document
 * together with the holder's layoutPosition.
 */
package com.evmemex.today

import com.evmemex.app.databinding.ListItemTodayDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.widget.AdapterItem
import kotlin.Pair
import kotlin.Unit

internal object ItemClickDocumentAndPosition :
    ((Pair<AdapterItem<Today.ViewState.DocumentData, out ListItemTodayDocumentBinding>, Unit>) -> Pair<Document, Int>) {
    override fun invoke(pair: Pair<AdapterItem<Today.ViewState.DocumentData, out ListItemTodayDocumentBinding>, Unit>): Pair<Document, Int> {
        val adapterItem = pair.first
        // The position is read when the click is mapped, not when the row was bound.
        return adapterItem.item.document to adapterItem.holder.layoutPosition

    }
}
