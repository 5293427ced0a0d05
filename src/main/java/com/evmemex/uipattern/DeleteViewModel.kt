package com.evmemex.uipattern

import com.evmemex.Consumer
import com.evmemex.ViewModel
import io.reactivex.Completable
import io.reactivex.Observable

interface DeleteViewModel : ViewModel {
    fun deleteItemConfirmation(items: EntitiesToBeDeleted): Observable<Boolean>
    fun deleteItemConfirmation(title: CharSequence, message: CharSequence): Observable<Boolean>
    fun getDeleteTrigger(): Observable<EntitiesToBeDeleted>
    /**
     * The restore action is a function, so no Completable is built until the consumer invokes it.
     */
    fun getItemsDeletedCanBeRestored(): Consumer<Pair<EntitiesToBeDeleted, () -> Completable>>
    fun getOnDeleteItemsCanceled(): Consumer<EntitiesToBeDeleted>
}
