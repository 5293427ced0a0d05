/*
 * Runs a Realm query for one model type, built by applying a caller-supplied builder to the
 * model's base query and then sorting it, and wraps either the first match or the full list in a
 * QueryResult depending on Mode. The async path opens a Realm, runs the query asynchronously and
 * emits a new result every time the loaded results change. It does all of this on one
 * Looper-backed scheduler. The sync path queries once inside useRealm. A transaction attached
 * through `transaction` runs before the query on both paths.
 */
package com.evmemex.datastore.realm.daocall

import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.QueryDaoCall.QueryResult
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmDaoUtils
import com.evmemex.datastore.realm.sort
import com.evmemex.datastore.realm.validOrEmpty
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.hasLooper
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import timber.log.Timber

class RealmQueryDaoCall<T, RE : RealmModel>(
        realmHelper: RealmHelper,
        private val realmDaoUtils: RealmDaoUtils<*, *, RE>,
        private val mode: Mode,
        private val queryBuilder: (RealmQuery<RE>) -> RealmQuery<RE>,
        private val sortBy: List<DaoSortField>? = null
) : RealmDaoCall<QueryResult<T>, Observable<QueryResult<T>>>(realmHelper), QueryDaoCall<T> {
    /**
     * Only QUERY_FIRST reads this; when it is null and nothing matches, the result wraps null.
     */
    private var defaultIfNotFound: (() -> T)? = null
    override fun withDefaultIfNotFound(defaultProvider: () -> T): QueryDaoCall<T> = apply {
        defaultIfNotFound = defaultProvider
    }

    /**
     * Built per Realm instance because a RealmQuery is bound to the Realm that created it; sorting
     * is applied after the caller's filters.
     */
    private fun generateQuery(realm: Realm): RealmQuery<RE> =
            queryBuilder(realmDaoUtils.queryCreator(realm))
                    .sort(sortBy)

    /**
     * Set by RealmTransactionDaoCall.then; a later call replaces any earlier transaction.
     */
    var transaction: TransactionDaoCall? = null

    enum class Mode {
        QUERY_ALL,
        QUERY_FIRST
    }

    /**
     * Realm's async queries deliver updates through a Looper, so subscribing, observing and
     * unsubscribing all use this scheduler.
     */
    private fun throwIfWrongScheduler(scheduler: Scheduler) {
        if (!scheduler.hasLooper) {
            throw Error("The scheduler for QueryDaoCall must be a LooperScheduler - found: $scheduler")
        }
    }

    override fun asyncResult(scheduler: Scheduler): Observable<QueryResult<T>> {
        throwIfWrongScheduler(scheduler)
        // Deferring opens a separate Realm for each subscription rather than one at call time.
        return Observable.defer {
                Timber.d("Executing query: $id\n\t$daoMethodCalled\n\t$firstExternalSourceMethod")

                // This instance is closed by doFinally on completion, error or disposal;
                // unsubscribeOn keeps that close on the same Looper thread.
                val realm = realmHelper.getRealm(true)
                generateQuery(realm).findAllAsync()
                        .asFlowable().filter { it.isLoaded } // TODO Wait until it's valid, too
                        .map {
                            val validOrEmpty = it.validOrEmpty()
                            when (mode) {
                                // For example, zero matches with a default gives
                                // QueryResult(default), and zero matches without one gives
                                // QueryResult(null).
                                Mode.QUERY_FIRST -> QueryResult<Any?>(
                                        if (validOrEmpty.isEmpty() && defaultIfNotFound != null) defaultIfNotFound!!() as Any
                                        else validOrEmpty.firstOrNull())
                                // Emits the whole list, including an empty one.
                                Mode.QUERY_ALL -> QueryResult<List<RE>>(validOrEmpty)
                            } as QueryResult<T>
                        }
                        .onBackpressureLatest()
                        .toObservable()
                        .doFinally { realm.close() }
                        .unsubscribeOn(scheduler)
                        .doOnError { Timber.e(it, "Error while executing query: $id\n${sourceMethods.joinToString("\n")}") }
                        .observeOn(scheduler)
            }
                    .subscribeOn(scheduler)
    }

    /**
     * The inner defer delays building the query stream until the transaction's Completable
     * finishes, so the query sees its writes.
     */
    override fun async(scheduler: Scheduler): Observable<QueryResult<T>> =
            transaction?.async(scheduler)
                    ?.andThen(Observable.defer { super.async(scheduler) })
                    ?: super.async(scheduler)

    override fun syncResult(): QueryResult<T> {
        // Runs the attached transaction to completion before reading.
        transaction?.sync()

        return realmHelper.useRealm { realm ->
            val query = generateQuery(realm)
            val queryResult: Any?
            when (mode) {
                // findFirst gives null on no match, then the default provider is tried, else null
                // remains.
                Mode.QUERY_FIRST -> queryResult = query.findFirst() ?: defaultIfNotFound?.invoke()
                Mode.QUERY_ALL -> queryResult = query.findAll()
            }

            queryResult
        }.let { QueryResult(it) as QueryResult<T> }
    }
}
