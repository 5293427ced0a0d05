/*
 * Runs a callable inside a Single and emits its value or its thrown error; once the Single is
 * disposed, errors are only logged rather than sent to the emitter.
 */
package com.evmemex.rx

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import timber.log.Timber

fun <V : Any> Singles.fromCallableSafeError(callable: () -> V): Single<V> =
		Single.create<V> { emitter ->
			val (value, error) = try {
				callable() to null
			} catch (e: Throwable) {
				null to e
			}
			when {
				emitter.isDisposed -> error?.let<Throwable, Unit> { Timber.e(it, "Error emitted after disposed") }
				value != null -> emitter.onSuccess(value!!)
				error != null -> emitter.onError(error)
			}
		}
