/*
 * Gives the click stream of a document row's root view, so a click anywhere on the row counts as
 * an edit click.
 */
package com.evmemex.document

import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal object EditDocumentClicks : Function1<AdapterItem<Document, out ListItemDocumentBinding>, Observable<Unit>> {

    override fun invoke(adapterItem: AdapterItem<Document, out ListItemDocumentBinding>): Observable<Unit> =
        adapterItem.dataBinding.root.clicks()
}
