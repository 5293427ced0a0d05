/*
 * Builds an OpenKycApplication effect with the presenter's previousScreenName, which is read at
 * call time, so it carries whatever value the presenter holds then.
 */
package com.evmemex.payments.i2gmoney.ccp

internal class WorkflowShowKycApplication(
    private val presenter: I2gCcpPresenter
) : (I2gCcpContract.Command.ShowKycApplication) -> I2gCcpContract.ViewEffect.OpenKycApplication {
    override fun invoke(command: I2gCcpContract.Command.ShowKycApplication): I2gCcpContract.ViewEffect.OpenKycApplication =
        I2gCcpContract.ViewEffect.OpenKycApplication(presenter.previousScreenName)
}
