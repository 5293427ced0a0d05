/*
 * Converts any link-bank exit command into the single Success command, ignoring the exit reason it
 * carries.
 */
package com.evmemex.payments.i2gmoney.banking

private object LinkBankExitToSuccess :
    (I2gMoneyBankingContract.Command.LinkBankExit) -> I2gMoneyBankingContract.Command.Success {
    override fun invoke(command: I2gMoneyBankingContract.Command.LinkBankExit) =
        I2gMoneyBankingContract.Command.Success
}
