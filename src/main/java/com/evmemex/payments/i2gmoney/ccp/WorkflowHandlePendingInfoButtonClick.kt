/*
 * A stateless object that turns every pending-info button click into an OpenDeepLink effect
 * carrying the same constant address, whatever the command holds.
 */
package com.evmemex.payments.i2gmoney.ccp

internal object WorkflowHandlePendingInfoButtonClick : (I2gCcpContract.Command.HandlePendingInfoButtonClick) -> I2gCcpContract.ViewEffect.OpenDeepLink {
    override fun invoke(command: I2gCcpContract.Command.HandlePendingInfoButtonClick): I2gCcpContract.ViewEffect.OpenDeepLink {
        return I2gCcpContract.ViewEffect.OpenDeepLink("https://help.vendor.example/hc/articles/4405195045773")
    }
}
