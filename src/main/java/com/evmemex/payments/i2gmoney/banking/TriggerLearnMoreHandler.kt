/*
 * Handles a learn-more tap by recording it with the command's tracking value, then returning a
 * navigation effect to the command's uri.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect

internal class TriggerLearnMoreHandler(private val presenter: I2gMoneyBankingPresenter) :
    (Command.TriggerLearnMore) -> ViewEffect.NavigateToLearnMore {
    override fun invoke(command: Command.TriggerLearnMore): ViewEffect.NavigateToLearnMore {
        // Both values come from the command, and the presenter is used only for its tracker.
        presenter.tracker.trackLearnMoreTap(command.learnMoreClickTrack)

        return ViewEffect.NavigateToLearnMore(command.uri)
    }
}
