/*
 * Wraps a query so its value can be read three ways: blocking through sync, as an Observable
 * through async, or from a coroutine through await. Each value is carried in a QueryResult, which
 * tells a null or empty value apart from a found one. map chains a conversion onto an existing
 * call, and from builds a call out of a plain block.
 */
package com.evmemex.datastore

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface QueryDaoCall<T> : DaoCall<QueryDaoCall.QueryResult<T>, Observable<QueryDaoCall.QueryResult<T>>> {

    /**
     * Runs on the IO dispatcher because blockingFirst blocks the thread until the first emission
     * arrives.
     */
    suspend fun await(): T = withContext(Dispatchers.IO) {
        async()
            .map { it.result }
            .blockingFirst()
    }

    fun withDefaultIfNotFound(defaultProvider: () -> T): QueryDaoCall<T>

    // Wraps the result of a query.
    data class QueryResult<T>(val result: T) {
        // Collections count as found only when they are non-empty, so an empty list gives found
        // false while valid stays true.
        fun found(): Boolean =
            when (result) {
                is Collection<*> -> result.isNotEmpty()
                else -> result != null
            }

        fun valid(): Boolean =
            when {
                result != null -> true
                else -> false
            }

        fun <Y> map(mapper: (T) -> Y) = QueryResult(mapper(result))
    }

    override fun defaultScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun <E> map(mapper: (QueryResult<T>) -> QueryResult<E>): QueryDaoCall<E> {
        val source = this
        return object : QueryDaoCall<E> {

            override val id: String by DaoCallIdGenerator()

            override fun async(scheduler: Scheduler): Observable<QueryResult<E>> {
                val upstream = source.async(scheduler)
                // The mapper runs once for each emission, on whatever thread the upstream delivers
                // it.
                return upstream.map { mapper(it) }
            }

            override fun sync(): QueryResult<E> {
                val upstream = source.sync()
                return mapper(upstream)
            }

            override fun withDefaultIfNotFound(defaultProvider: () -> E): QueryDaoCall<E> {
                throw UnsupportedOperationException("Not supported")
            }
        }
    }

    companion object {
        fun <T> from(block: () -> T): QueryDaoCall<T> =
            object : QueryDaoCall<T> {

                override val id: String by DaoCallIdGenerator()

                override fun async(scheduler: Scheduler): Observable<QueryResult<T>> =
                    Observable.defer { Observable.just(QueryResult(block())) }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(scheduler)

                // Runs block directly on the calling thread, with no change of scheduler.
                override fun sync(): QueryResult<T> = QueryResult(block())

                override fun withDefaultIfNotFound(defaultProvider: () -> T): QueryDaoCall<T> {
                    throw RuntimeException("Not supported")
                }
            }
    }
}
