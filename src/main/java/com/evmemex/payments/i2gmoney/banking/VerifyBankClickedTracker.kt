/*
 * Sends a verify-micro-deposit banner tap event to the presenter's tracker for every verify-bank
 * click command.
 */
package com.evmemex.payments.i2gmoney.banking

private class VerifyBankClickedTracker(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.VerifyBankClicked) -> Unit {
    override fun invoke(clicked: I2gMoneyBankingContract.Command.VerifyBankClicked) {
        presenter.tracker.verifyMicroDepositBannerTapped()
    }
}
