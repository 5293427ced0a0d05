/*
 * Flips a sort direction and filters or unwraps streams of query results by their valid() and
 * found() flags.
 */
package com.evmemex.datastore

import io.reactivex.Observable
import io.reactivex.Single

/**
 * DESC maps to ASC, and ASC maps to DESC.
 */
fun DaoSort.toggle() = when (this) {
    DaoSort.ASC -> DaoSort.DESC
    else -> DaoSort.ASC
}

fun <T : QueryDaoCall.QueryResult<*>> Observable<T>.filterValid(): Observable<T> = filter { it.valid() }
fun <T : QueryDaoCall.QueryResult<*>> Observable<T>.filterInvalid(): Observable<T> = filter { !it.valid() }
fun <T : QueryDaoCall.QueryResult<*>> Observable<T>.filterHasResults(): Observable<T> = filter { it.found() }
fun <T : QueryDaoCall.QueryResult<*>> Observable<T>.filterNoResults(): Observable<T> = filter { !it.found() }

/**
 * Keeps only valid results, then force-unwraps them. A valid result whose result is null throws
 * inside the stream.
 */
fun <D, T : QueryDaoCall.QueryResult<out D>> Observable<out T>.takeResults(): Observable<D & Any> =
    this.filterValid().map { it.result!! }

/**
 * Errors if the stream completes without any valid result.
 */
fun <D, T : QueryDaoCall.QueryResult<out D>> Observable<out T>.takeSingleResult(): Single<D & Any> =
    this.takeResults().firstOrError()

/**
 * The JvmName keeps this plain function from clashing on the JVM with the extension of identical
 * signature.
 */
@JvmName("takeResultsOf")
fun <D> takeResults(source: Observable<out QueryDaoCall.QueryResult<out D>>): Observable<D & Any> = source.takeResults()
