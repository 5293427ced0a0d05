/*
 * Provides one shared, lazily created instance whose error and offline-error UIs are snackbar
 * actions from RxUi.
 */
package com.evmemex.uipattern

import com.evmemex.ErrorViewModel
import com.evmemex.rx.RxUi

class SimpleErrorViewModel private constructor() : ErrorViewModel {
    companion object {
        val INSTANCE: ErrorViewModel by lazy { SimpleErrorViewModel() }
    }

    override val errorUi = RxUi.snackbarAction()
    override val offlineErrorUi = RxUi.offlineSnackbarAction()
}
