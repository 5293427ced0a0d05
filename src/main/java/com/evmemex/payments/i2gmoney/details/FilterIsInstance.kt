package com.evmemex.payments.i2gmoney.details

import io.reactivex.Observable

/**
 * Passes on only the commands of type [T], typed as such.
 */
internal inline fun <reified T : Any> Observable<*>.filterIsInstance(): Observable<T> =
    ofType(T::class.java)
