/*
 * Exposes clicks on the root view of a document row's data binding as an Observable that emits
 * Unit once per click.
 */
package com.evmemex.client

import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import kotlin.Unit

object DocumentRowClicks : Function1<AdapterItem<Document, out ListItemDocumentBinding>, Observable<Unit>> {
    override fun invoke(adapterItem: AdapterItem<Document, out ListItemDocumentBinding>) = adapterItem.dataBinding.root.clicks()
}
