/*
 * Routes errors that RxJava cannot hand to any subscriber through one global handler, which takes
 * effect only after installErrorHandler registers it. errorHandling unwraps UndeliverableException
 * to its cause and only logs that cause. Other errors of the types listed in shouldThrowException
 * go to the default uncaught exception handler, and all remaining errors are logged.
 */
package com.evmemex.utils

import com.fullstory.instrumentation.InstrumentInjector
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.ProtocolViolationException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

object RxExt {

    fun installErrorHandler() {
        RxJavaPlugins.setErrorHandler(::errorHandling)
    }

    internal fun errorHandling(throwable: Throwable) {
        if (throwable is UndeliverableException) {
            (throwable.cause ?: throwable).let {
                // An UndeliverableException without a cause is logged itself; a
                // NullPointerException wrapped this way is only logged, though unwrapped it would
                // reach the uncaught handler.
                throwUncaughtOnDebug(alwaysThrow = false, error = it)
            }
        } else if (shouldThrowException(throwable)) {
            throwUncaughtOnDebug(alwaysThrow = true, error = throwable)
        } else {
            throwUncaughtOnDebug(alwaysThrow = false, error = throwable)
        }
    }

    private fun shouldThrowException(error: Throwable) =
        error is OnErrorNotImplementedException
            || error is MissingBackpressureException
            || error is ProtocolViolationException
            || error is NullPointerException
            || error is IllegalStateException
            || error is IllegalArgumentException
            || error is CompositeException

    private fun throwUncaughtOnDebug(alwaysThrow: Boolean, error: Throwable) {
        Timber.w("Attempting to throw unhandled error: $alwaysThrow")
        if (alwaysThrow) {
            Timber.d(error, "Error uncaught")
            InstrumentInjector.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error)
        } else {
            Timber.e(error, "unhandled errors surpressed");
        }
    }
}
