/*
 * Maps a banner verify-bank click straight to the NavigateToVerifyMicroDeposit view effect; unlike
 * the stream-returning effects, it returns the effect value directly instead of wrapping it in an
 * Observable.
 */
package com.evmemex.payments.i2gmoney.ccp

internal object NavigateToVerifyMicroDepositEffect :
    (I2gCcpContract.Command.HandleBannerVerifyBankActionClick)
    -> I2gCcpContract.ViewEffect.NavigateToVerifyMicroDeposit {

    override fun invoke(
        command: I2gCcpContract.Command.HandleBannerVerifyBankActionClick
    ): I2gCcpContract.ViewEffect.NavigateToVerifyMicroDeposit {
        return I2gCcpContract.ViewEffect.NavigateToVerifyMicroDeposit
    }
}
