/*
 * A stateless object that wraps a Boolean availability result in an
 * UpdateAdyenAppleGooglePayAvailableState command, passing the flag through unchanged.
 */
package com.evmemex.payments.i2gmoney.ccp

internal object WorkflowUpdateAdyenAppleGooglePayAvailableState :
    (Boolean) -> I2gCcpContract.Command.UpdateAdyenAppleGooglePayAvailableState {

    override fun invoke(isAdyenAppleGooglePayAvailable: Boolean) =
        I2gCcpContract.Command.UpdateAdyenAppleGooglePayAvailableState(
            isAdyenAppleGooglePayAvailable = isAdyenAppleGooglePayAvailable
        )
}
