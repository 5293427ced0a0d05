/*
 * Chooses a stream from a connectivity flag: when connected, it calls the supplied action for an
 * observable; otherwise it returns the repository's offline handling stream.
 */
package com.evmemex.payments.i2gmoney.details

import io.reactivex.Observable
import io.reactivex.ObservableSource

class EnsureOnlineSelector<T: I2gMoneyDetailsRepository.Result<*>>(
    private val action: () -> Observable<T>,
    private val repository: I2gMoneyDetailsRepository
): ((Boolean) -> ObservableSource<T>) {
    override fun invoke(isConnected: Boolean): ObservableSource<T> {
        return if (isConnected) {
            action()
        } else {
            repository.handleOffline()
        }
    }
}
