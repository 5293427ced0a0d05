/*
 * Turns RxJava Single and Completable into suspend functions by blocking a thread of the given
 * dispatcher until the source finishes.
 */
package com.evmemex.coroutines

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> Single<T>.await(dispatch: CoroutineDispatcher = Dispatchers.IO): T =
    withContext(dispatch) {
        blockingGet()
    }

/**
 * Completable.blockingGet returns the error, or null on completion, instead of throwing it.
 */
suspend fun Completable.await(dispatch: CoroutineDispatcher = Dispatchers.IO) =
    withContext(dispatch) {
        blockingGet()
    }
