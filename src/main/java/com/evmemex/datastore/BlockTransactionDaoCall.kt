/*
 * Wraps a plain block as a transaction call. sync runs it on the calling thread, while async runs
 * it on the computation scheduler and delivers completion on the requested scheduler. Combining
 * chains the blocks synchronously, and chaining a query throws.
 */
package com.evmemex.datastore

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class BlockTransactionDaoCall(
    val block: () -> Unit
) : TransactionDaoCall {
    /**
     * Each instance takes a fresh id from the shared counter when it is constructed.
     */
    override val id: String by DaoCallIdGenerator()

    /**
     * The block runs on every subscription, always on Schedulers.computation(), and the scheduler
     * argument only decides where completion and errors are observed.
     */
    override fun async(scheduler: Scheduler): Completable =
        Completable.defer {
            Completable.fromAction(block)
        }.subscribeOn(Schedulers.computation())
            .observeOn(scheduler)

    override fun sync(): QueryDaoCall.QueryResult<Unit> {
        block()
        return QueryDaoCall.QueryResult(Unit)
    }

    /**
     * The combined call runs this block, then the other call.
     */
    override fun combineWith(other: TransactionDaoCall): TransactionDaoCall {
        return TransactionDaoCall.from {
            block()
            // The other call runs synchronously on the same thread, and its query result is
            // discarded.
            other.sync()
        }
    }

    override fun <T> then(other: QueryDaoCall<T>): QueryDaoCall<T> {
        throw UnsupportedOperationException("not implemented")
    }
}
