/*
 * Maps a debit-card support click command to the view effect that carries out support, passing the
 * command's support number through unchanged.
 */
package com.evmemex.payments.i2gmoney.banking

private object DebitCardSupportClickedToViewEffect :
    (I2gMoneyBankingContract.Command.DebitCardSupportClicked) ->
    I2gMoneyBankingContract.ViewEffect.ExecuteDebitCardSupport {
    override fun invoke(command: I2gMoneyBankingContract.Command.DebitCardSupportClicked) =
        I2gMoneyBankingContract.ViewEffect.ExecuteDebitCardSupport(command.supportNumber)
}
