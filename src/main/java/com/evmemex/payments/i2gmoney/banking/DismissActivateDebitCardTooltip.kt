/*
 * Reports a tooltip dismissal to the presenter's tracker and returns Unit, so it yields no state
 * or effect of its own.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command

internal class DismissActivateDebitCardTooltip(private val presenter: I2gMoneyBankingPresenter) :
    (Command.TrackDismissTooltip) -> Unit {
    override fun invoke(tooltip: Command.TrackDismissTooltip) {
        presenter.tracker.dismissActivateDebitCardTooltip()
    }
}
