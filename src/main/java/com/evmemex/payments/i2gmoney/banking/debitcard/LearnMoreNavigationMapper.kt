/*
 * Maps a TriggerLearnMore command to a NavigateToLearnMore effect that carries the command's uri
 * unchanged.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal object LearnMoreNavigationMapper :
    Function1<DebitCardContract.Command.TriggerLearnMore, DebitCardContract.ViewEffect.NavigateToLearnMore> {
    override fun invoke(input: DebitCardContract.Command.TriggerLearnMore) =
        DebitCardContract.ViewEffect.NavigateToLearnMore(input.uri)
}
