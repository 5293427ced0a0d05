/*
 * Adapts a HandleOnboardingButtonClick command, paired with the current ViewState, to the
 * presenter's onboarding handler and returns whatever stream the presenter produces.
 */
package com.evmemex.payments.i2gmoney.ccp

import io.reactivex.ObservableSource

internal class HandleOnboardingButtonClickCommand(
    private val presenter: I2gCcpPresenter
) : (Pair<I2gCcpContract.Command.HandleOnboardingButtonClick, I2gCcpContract.ViewState>) -> ObservableSource<out Any> {

    override fun invoke(
        pair: Pair<I2gCcpContract.Command.HandleOnboardingButtonClick, I2gCcpContract.ViewState>
    ): ObservableSource<out Any> {
        val (command, state) = pair

        // The settings come from the view state and the scroll percentage comes from the command.
        return presenter.handleOnboardingButtonClick(state.ccpSettings, command.scrollPercentage)
    }
}
