/*
 * Pulls the linkToken out of a VerifyPhoneNumberSuccess command, giving the bare I2gMoneyLinkToken
 * type that LinkTokenSuccessHandler accepts.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken

internal object LinkTokenMapper :
    Function1<DebitCardContract.Command.VerifyPhoneNumberSuccess, I2gMoneyLinkToken> {
    override fun invoke(command: DebitCardContract.Command.VerifyPhoneNumberSuccess) =
        command.linkToken
}
