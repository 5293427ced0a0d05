/*
 * Delegates each support-button click to the presenter's handler and returns its stream unchanged;
 * the command itself supplies no data.
 */
package com.evmemex.payments.i2gmoney.banking

import io.reactivex.ObservableSource

private class SupportButtonClickedHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.SupportButtonClicked) -> ObservableSource<out Any> {
    override fun invoke(command: I2gMoneyBankingContract.Command.SupportButtonClicked): ObservableSource<out Any> {
        return presenter.handleSupportButtonClicked()
    }
}
