/*
 * Turns a connectivity flag into a stream. When connected it runs the supplied action; otherwise
 * it emits an offline snackbar and then hides loading.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import io.reactivex.Observable
import io.reactivex.ObservableSource

private class EnsureOnlineFilter(private val action: () -> Observable<*>) :
    (Boolean) -> ObservableSource<*> {
    override fun invoke(isConnected: Boolean): ObservableSource<*> =
        if (isConnected) action() else Observable.just(
            DebitCardContract.ViewEffect.OfflineSnackbar,
            DebitCardContract.ViewEffect.HideLoading
        )
}
