/*
 * Error handler for purchase activation. A ResponseException with HTTP 403 is logged and
 * swallowed, and any other throwable is rethrown.
 */
package com.evmemex.network

import com.evmemex.network.response.ResponseException
import timber.log.Timber

internal object ActivatePurchaseErrorHandler : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        if (t is ResponseException && t.response.code == 403) {
            Timber.e(t, "Purchase activation response 403!")
        } else {
            throw t
        }
    }
}
