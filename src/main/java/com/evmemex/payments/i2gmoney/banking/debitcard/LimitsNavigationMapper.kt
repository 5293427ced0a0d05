/*
 * Maps every TriggerLimits command to the NavigateToLimits effect object without reading the
 * command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal object LimitsNavigationMapper :
    Function1<DebitCardContract.Command.TriggerLimits, DebitCardContract.ViewEffect.NavigateToLimits> {
    override fun invoke(input: DebitCardContract.Command.TriggerLimits) =
        DebitCardContract.ViewEffect.NavigateToLimits
}
