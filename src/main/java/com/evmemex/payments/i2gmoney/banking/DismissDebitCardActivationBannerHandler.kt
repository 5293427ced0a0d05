/*
 * Reads the available debit card from the current view state and asks the presenter to dismiss
 * that card's activation banner, returning the presenter's stream.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData

import io.reactivex.ObservableSource

private class DismissDebitCardActivationBannerHandler(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.ViewState) -> ObservableSource<out Any> {
    override fun invoke(s: I2gMoneyBankingContract.ViewState): ObservableSource<out Any> {
        val banking: I2gMoneyBankingData? = s.banking
        // Each step is null-safe, so a state with no banking data or no available card ends up
        // passing a null id to the presenter.
        val debitCard: I2gMoneyBankingData.DebitCard? = banking?.getAvailableDebitCard()
        val localId: String? = debitCard?.localId
        return presenter.handleDismissDebitCardActivationBanner(localId)
    }
}
