/*
 * Turns a banner link-bank click into a NavigateToBankLinking effect with isFirstTimePopUp false,
 * which separates it from the first-time popup path that passes true.
 */
package com.evmemex.payments.i2gmoney.ccp

internal object NavigateToBankLinkingEffect :
    (I2gCcpContract.Command.HandleBannerLinkBankActionClick)
    -> I2gCcpContract.ViewEffect.NavigateToBankLinking {

    override fun invoke(
        command: I2gCcpContract.Command.HandleBannerLinkBankActionClick
    ): I2gCcpContract.ViewEffect.NavigateToBankLinking {
        return I2gCcpContract.ViewEffect.NavigateToBankLinking(isFirstTimePopUp = false)
    }
}
