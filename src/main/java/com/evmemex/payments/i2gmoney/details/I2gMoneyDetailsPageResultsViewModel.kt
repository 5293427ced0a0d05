package com.evmemex.payments.i2gmoney.details

import io.reactivex.disposables.Disposable

interface I2gMoneyDetailsPageResultsViewModel {
    /**
     * Disposing the returned Disposable stops the delivery of results.
     */
    fun connectResults(): Disposable
}
