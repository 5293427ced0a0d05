/*
 * Maps the trigger command to the singleton view effect that shows the activate-debit-card
 * tooltip, so every command yields the same effect object.
 */
package com.evmemex.payments.i2gmoney.banking

private object TriggerActivateDebitCardTooltipToViewEffect
    : (I2gMoneyBankingContract.Command.TriggerActivateDebitCardTooltip) ->
    I2gMoneyBankingContract.ViewEffect.ShowActivateDebitCardTooltip {
    override fun invoke(command: I2gMoneyBankingContract.Command.TriggerActivateDebitCardTooltip) =
        I2gMoneyBankingContract.ViewEffect.ShowActivateDebitCardTooltip
}
