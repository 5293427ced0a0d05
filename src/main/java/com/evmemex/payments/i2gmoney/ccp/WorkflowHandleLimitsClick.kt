/*
 * Records a limits tap through the presenter's tracker, then returns the NavigateToLimits effect,
 * so tracking runs before the effect is produced.
 */
package com.evmemex.payments.i2gmoney.ccp

internal class WorkflowHandleLimitsClick(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.HandleLimitsClick) -> I2gCcpContract.ViewEffect.NavigateToLimits {
    override fun invoke(command: I2gCcpContract.Command.HandleLimitsClick): I2gCcpContract.ViewEffect.NavigateToLimits {
        presenter.tracker.limitsTapped()

        return I2gCcpContract.ViewEffect.NavigateToLimits
    }
}
