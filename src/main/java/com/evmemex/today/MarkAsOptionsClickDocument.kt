/*
 * Maps a pair of a today-list row's adapter item and a Unit click signal to the Document held by
 * that row's DocumentData.
 */
package com.evmemex.today

import com.evmemex.app.databinding.ListItemTodayDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.widget.AdapterItem
import kotlin.Pair
import kotlin.Unit

internal object MarkAsOptionsClickDocument :
    ((Pair<AdapterItem<Today.ViewState.DocumentData, out ListItemTodayDocumentBinding>, Unit>) -> Document) {
    override operator fun invoke(click: Pair<AdapterItem<Today.ViewState.DocumentData, out ListItemTodayDocumentBinding>, Unit>): Document {
        // Only the adapter item is read; the Unit half carries nothing.
        return click.first.item.document
    }
}
