/*
 * Runs a transaction block through the base transaction code and exposes the block's return value
 * as a QueryResult, so a write that yields data can be used as a QueryDaoCall.
 */
package com.evmemex.datastore.realm.daocall

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.realm.RealmHelper
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.realm.Realm

open class RealmTransactionWithResultDaoCall<T>(
        realmHelper: RealmHelper,
        transaction: (Realm) -> Any?
) : BaseRealmTransactionDaoCall<T, Observable<QueryDaoCall.QueryResult<T>>>(realmHelper, transaction), QueryDaoCall<T> {
    override fun asyncResult(scheduler: Scheduler): Observable<QueryDaoCall.QueryResult<T>>
            = generateAsyncResult(scheduler)

    /**
     * Stores the provider in the base class field and returns this for chaining.
     */
    override fun withDefaultIfNotFound(defaultProvider: () -> T): QueryDaoCall<T> =
            apply { defaultProvider.also { defaultIfNotFound = defaultProvider } }
}
