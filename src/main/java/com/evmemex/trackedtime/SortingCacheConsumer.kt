/*
 * Pushes each incoming sorting into the shared BehaviorSubject, so its later subscribers receive
 * the latest sorting first.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.Time

import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class SortingCacheConsumer(private val sortingCache : BehaviorSubject<Time.Sorting> ) : Consumer<Time.Sorting> {
    override fun accept(sorting: Time.Sorting) {
        sortingCache.onNext(sorting)
    }
}
