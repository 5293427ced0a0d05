/*
 * Gates an action on connectivity: when connected it calls the supplied action at invoke time, and
 * otherwise it returns the presenter's offline handling.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ConnectivityRouter(
    private val action: () -> Observable<*>,
    private val presenter: I2gMoneyBankingPresenter
) : (Boolean) -> ObservableSource<*> {
    override fun invoke(isConnected: Boolean): ObservableSource<*> {
        return if (isConnected) {
            action()
        } else {
            presenter.handleOffline()
        }
    }
}
