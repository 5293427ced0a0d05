/*
 * Turns a debit-card tap into a navigation effect, recording the tap through the presenter's
 * tracker first.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect

internal class DebitCardClickedHandler(private val presenter: I2gMoneyBankingPresenter) :
    (Command.DebitCardClicked) -> ViewEffect.NavigateToDebitCardSummary {
    override fun invoke(command: Command.DebitCardClicked): ViewEffect.NavigateToDebitCardSummary {
        // The command's own fields are never read, and tracking is the only side effect.
        presenter.tracker.trackDebitCardTap()
        return ViewEffect.NavigateToDebitCardSummary
    }
}
