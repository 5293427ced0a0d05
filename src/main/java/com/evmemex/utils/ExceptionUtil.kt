/*
 * Reports throwables through Timber at error level.
 */
package com.evmemex.utils

import timber.log.Timber

object ExceptionUtil {

    fun throwIfDebug(error: Throwable) {
        Timber.e(error)
    }

}
