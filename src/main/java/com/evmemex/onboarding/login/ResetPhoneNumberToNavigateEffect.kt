/*
 * Builds the reset-phone-number navigation effect from the view state's email. The command itself
 * carries nothing used here.
 */
package com.evmemex.onboarding.login

object ResetPhoneNumberToNavigateEffect : (Pair<Command.ResetPhoneNumber, ViewState>) -> ViewEffect.NavigateToResetPhoneNumber {
    override fun invoke(input: Pair<Command.ResetPhoneNumber, ViewState>): ViewEffect.NavigateToResetPhoneNumber {
        val (_, viewState) = input
        return ViewEffect.NavigateToResetPhoneNumber(viewState.email)
    }
}
