/*
 * Extracts the link token carried by a phone-number verification success, producing the type that
 * the link-token-to-commands mapping takes as input.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.data.I2gMoneyLinkToken

private object VerifyPhoneNumberSuccessToLinkToken :
    (I2gMoneyBankingContract.Command.VerifyPhoneNumberSuccess) -> I2gMoneyLinkToken {
    override fun invoke(command: I2gMoneyBankingContract.Command.VerifyPhoneNumberSuccess) =
        command.linkToken
}
