package com.evmemex.utils

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.I2GEnvironment
import com.evmemex.di.getDI

import io.reactivex.Notification
import io.reactivex.Observable

import timber.log.Timber

/**
 * The default looks up the environment flag on each call; when false the source is returned
 * unchanged.
 */
fun <T : Any> Observable<T>.withLog(
    tag: String,
    msg: String,
    enableLogging: Boolean =
        (getDI().instanceFromType(object : TypeReference<I2GEnvironment>() {}.type, null) as I2GEnvironment)
            .debug.globalEnabled
): Observable<T> {
    return if (enableLogging) {
        // materialize wraps every event, errors and completion included, as a Notification so one
        // doOnNext logs them all; dematerialize restores the original events.
        materialize()
            .doOnNext { Timber.tag(tag).d(it.error, "$msg ${it.debugString}") }
            .doOnSubscribe { _ -> Timber.tag(tag).d("$msg: Subscribing Observable") }
            .dematerialize()
    } else this
}

val Notification<*>.debugString: String
    get() = when {
        isOnNext -> "onNext $value"
        isOnError -> "onError ${error?.message}"
        isOnComplete -> "onComplete"
        else -> "unknown emission"
    }
