/*
 * A stateless mapping of each ShowOffline command to the single ErrorOffline effect; nothing from
 * the command is used.
 */
package com.evmemex.payments.i2gmoney.ccp

internal object WorkflowShowOffline : (I2gCcpContract.Command.ShowOffline) -> I2gCcpContract.ViewEffect.ErrorOffline {
    override fun invoke(command: I2gCcpContract.Command.ShowOffline): I2gCcpContract.ViewEffect.ErrorOffline {
        return I2gCcpContract.ViewEffect.ErrorOffline
    }
}
