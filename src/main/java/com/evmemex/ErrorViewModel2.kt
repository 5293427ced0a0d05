/*
 * Error reporting through plain methods instead of Rx consumers.
 */
package com.evmemex

import kotlin.Pair

interface ErrorViewModel2 : ViewModel {
    fun errorUi(throwable: Throwable)
    fun offlineErrorUi(data: Pair<CharSequence, CharSequence>)
}
