/*
 * Wraps a suspend function in an RxJava Single: the coroutine runs on a dispatcher picked from
 * InternalScheduler, and the Single is subscribed on a matching Rx scheduler.
 */
@file:JvmName("RxExtKt")

package com.evmemex.utils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the function on the main dispatcher and subscribes on the IO scheduler.
 */
fun <T> toSingle(function: suspend () -> T): Single<T> = toSingleWithScheduler(function, InternalScheduler.Realm)

@Suppress("EXPERIMENTAL_API_USAGE")
fun <T> toSingleWithScheduler(
    function: suspend () -> T,
    scheduleOn: InternalScheduler
): Single<T> {
    val (coroutineScheduler, rxScheduler) = when (scheduleOn) {
        InternalScheduler.IO -> Dispatchers.IO to Schedulers.io()
        InternalScheduler.MainThread -> Dispatchers.Main to AndroidSchedulers.mainThread()
        // Realm pairs the main dispatcher for the coroutine with the IO scheduler for
        // subscription.
        InternalScheduler.Realm -> Dispatchers.Main to Schedulers.io()
    }

    return Single.create<T> {
        // Each subscription launches the function in a new scope of its own.
        CoroutineScope(SupervisorJob() + coroutineScheduler).launch {
            try {
                val result = function()
                // A Single cannot emit null, so a null result is reported as a
                // NullPointerException instead.
                if (result != null) {
                    it.onSuccess(result)
                } else {
                    it.onError(NullPointerException())
                }

            } catch (ex: Exception) {
                it.onError(ex)
            }
        }
    }.subscribeOn(rxScheduler)
}
