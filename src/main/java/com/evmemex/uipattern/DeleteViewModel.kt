/*
 * Describes what a delete screen exposes: two confirmation prompts emitting Boolean, a stream of
 * delete requests, and consumers for restorable deletions and cancellations.
 */
package com.evmemex.uipattern

import com.evmemex.Consumer
import com.evmemex.ViewModel
import io.reactivex.Completable
import io.reactivex.Observable

interface DeleteViewModel : ViewModel {
    fun deleteItemConfirmation(items: EntitiesToBeDeleted): Observable<Boolean>
    fun deleteItemConfirmation(title: CharSequence, message: CharSequence): Observable<Boolean>
    val deleteTrigger: Observable<EntitiesToBeDeleted>
    val itemsDeletedCanBeRestored: Consumer<Pair<EntitiesToBeDeleted, () -> Completable>>
    val onDeleteItemsCanceled: Consumer<EntitiesToBeDeleted>
}
