/*
 * Stateless mapping from an open-onboarding command to the effect that shows Plaid onboarding,
 * carrying the command's token unchanged.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewEffect

internal object OpenPlaidOnboardingToViewEffect :
    (Command.OpenPlaidOnboarding) -> ViewEffect.ShowPlaidOnboarding {
    override fun invoke(command: Command.OpenPlaidOnboarding) =
        ViewEffect.ShowPlaidOnboarding(command.token)
}
