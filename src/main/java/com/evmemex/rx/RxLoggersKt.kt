/*
 * Adds optional debug logging to an Observable chain and formats RxJava notifications for those
 * log lines.
 */
@file:JvmName("RxLoggersKt")

package com.evmemex.rx

import com.evmemex.I2GEnvironment
import com.evmemex.di.getDI
import io.reactivex.Notification
import io.reactivex.Observable
import timber.log.Timber

/**
 * enableLogging defaults to the environment's global debug flag, looked up on each call.
 */
inline fun <T : Any> Observable<T>.withLog(
    tag: String,
    msg: String,
    enableLogging: Boolean = getDI().instance<I2GEnvironment>().debug.globalEnabled
): Observable<T> = if (enableLogging) {
    // materialize turns errors and completion into plain items so doOnNext logs all three kinds,
    // and dematerialize restores them afterwards.
    materialize()
        .doOnNext { Timber.tag(tag).d(it.error, "$msg ${it.getDebugString()}") }
        .doOnSubscribe { Timber.tag(tag).d("$msg: Subscribing Observable") }
        .doOnDispose { Timber.tag(tag).d("$msg: Disposing Observable") }
        .dematerialize()
} else {
    this
}

fun Notification<*>.getDebugString() = when {
    isOnNext -> "onNext $value"
    isOnError -> "onError ${error?.message}"
    isOnComplete -> "onComplete"
    else -> "unknown emission"
}
