/*
 * ViewModel with Rx consumers for errors and for offline-error text pairs.
 */
package com.evmemex

import io.reactivex.functions.Consumer

import kotlin.Pair

interface ErrorViewModel : ViewModel {
    val errorUi: Consumer<Throwable>
    val offlineErrorUi: Consumer<Pair<CharSequence, CharSequence>>
}
