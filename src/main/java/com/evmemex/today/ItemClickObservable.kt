/*
 * Turns a today-list row's adapter item into an Observable that emits Unit each time the row's
 * cardContent view is clicked, through the clicks() extension.
 */
package com.evmemex.today

import com.evmemex.app.databinding.ListItemTodayDocumentBinding
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import kotlin.Unit

internal object ItemClickObservable :
    (AdapterItem<Today.ViewState.DocumentData, out ListItemTodayDocumentBinding>) -> Observable<Unit> {
    override fun invoke(item: AdapterItem<Today.ViewState.DocumentData, out ListItemTodayDocumentBinding>): Observable<Unit> {
        return item.dataBinding.cardContent.clicks()
    }
}
