/*
 * A DAO write with no result, run as a Completable, that can be merged with other writes or
 * followed by a query.
 */
package com.evmemex.datastore

import android.os.Looper
import com.evmemex.datastore.QueryDaoCall.QueryResult
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface TransactionDaoCall : DaoCall<QueryResult<Unit>, Completable> {

    companion object {

        fun from(block: () -> Unit): TransactionDaoCall =
            BlockTransactionDaoCall(block)
    }

    /**
     * Suspends on Dispatchers.IO and blocks that thread until async() completes, rethrowing its
     * error.
     */
    suspend fun await() = withContext(Dispatchers.IO) { async().blockingAwait() }

    fun combineWith(other: TransactionDaoCall): TransactionDaoCall

    fun <T> then(other: QueryDaoCall<T>): QueryDaoCall<T>

    /**
     * On a thread with a Looper, work runs on that Looper; otherwise it falls back to the
     * computation scheduler.
     */
    override fun defaultScheduler(): Scheduler =
        Looper
            .myLooper()
            ?.let(AndroidSchedulers::from) ?: Schedulers.computation()
}
