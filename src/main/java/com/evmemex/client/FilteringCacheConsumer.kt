/*
 * Pushes each chosen filter into a BehaviorSubject, so later subscribers immediately receive the
 * most recent filter.
 */
package com.evmemex.client

import com.evmemex.datastore.model.DocumentFiltering
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class FilteringCacheConsumer(val filteringCache: BehaviorSubject<DocumentFiltering>) : Consumer<DocumentFiltering> {
    override fun accept(filter: DocumentFiltering) {
        filteringCache.onNext(filter)
    }
}
