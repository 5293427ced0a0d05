/*
 * Sends error UI requests on to the shared RxUi snackbar actions. The private constructor leaves
 * INSTANCE as the only instance.
 */
package com.evmemex.uipattern

import com.evmemex.ErrorViewModel2
import com.evmemex.rx.RxUi

class SimpleErrorViewModel2 private constructor(): ErrorViewModel2 {
    companion object {
        /**
         * The instance is built on first access only.
         */
        val INSTANCE: ErrorViewModel2 by lazy { SimpleErrorViewModel2() }
    }

    override fun errorUi(throwable: Throwable) {
        RxUi.snackbarAction().accept(throwable)
    }

    override fun offlineErrorUi(data: Pair<CharSequence, CharSequence>) {
        RxUi.offlineSnackbarAction().accept(data)
    }
}
