/*
 * Pushes each received Sorting into the shared BehaviorSubject, making it the latest value that
 * new subscribers receive.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Expense
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

internal class SortingCacheConsumer(val sortingCache: BehaviorSubject<Expense.Sorting>) : Consumer<Expense.Sorting> {
    override fun accept(sorting: Expense.Sorting) {
        sortingCache.onNext(sorting)
    }

}
