/*
 * Handles a primary-button click by passing only the banking part of the current view state to the
 * presenter and returning the presenter's stream.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewState
import io.reactivex.ObservableSource

internal class PrimaryButtonStep(
    private val presenter: I2gMoneyBankingPresenter
) : (ViewState) -> ObservableSource<*> {
    override fun invoke(viewState: ViewState): ObservableSource<*> {
        return presenter.handlePrimaryButtonClicked(viewState.banking)
    }
}
