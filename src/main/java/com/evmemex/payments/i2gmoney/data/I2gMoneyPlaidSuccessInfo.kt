package com.evmemex.payments.i2gmoney.data

sealed class I2gMoneyPlaidSuccessInfo {
    data class BankLinking(
            // returned once at end of Link flow
            val publicToken: String,
            // id of the user's account user selected from Link
            val accountId: String
    ) : I2gMoneyPlaidSuccessInfo()

    /**
     * Unlike BankLinking, this carries no account id, only the public token.
     */
    data class PendingMicroDeposit(val publicToken: String)
        : I2gMoneyPlaidSuccessInfo()
}
