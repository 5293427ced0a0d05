/*
 * Pushes each sorting into the BehaviorSubject, so current and later subscribers get it as the
 * latest value.
 */
package com.evmemex.document

import com.evmemex.datastore.model.DocumentSorting

import io.reactivex.subjects.BehaviorSubject

class SortingCacheUpdate(private val sortingCache: BehaviorSubject<DocumentSorting>) : (DocumentSorting) -> Unit {
    override fun invoke(sorting: DocumentSorting) = sortingCache.onNext(sorting)
}
