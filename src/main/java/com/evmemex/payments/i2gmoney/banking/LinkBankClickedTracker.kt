/*
 * Reports a link-now banner tap to the presenter's tracker for each link-bank click command and
 * returns nothing.
 */
package com.evmemex.payments.i2gmoney.banking

private class LinkBankClickedTracker(
    private val presenter: I2gMoneyBankingPresenter
) : (I2gMoneyBankingContract.Command.LinkBankClicked) -> Unit {
    override fun invoke(clicked: I2gMoneyBankingContract.Command.LinkBankClicked) {
        presenter.tracker.linkNowBannerTapped()
    }
}
