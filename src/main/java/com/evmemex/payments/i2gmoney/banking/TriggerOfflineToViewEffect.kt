/*
 * Maps every offline trigger command to the same offline snackbar view effect object; the
 * command's contents are unused.
 */
package com.evmemex.payments.i2gmoney.banking

private object TriggerOfflineToViewEffect :
    (I2gMoneyBankingContract.Command.TriggerOffline) -> I2gMoneyBankingContract.ViewEffect.OfflineSnackbar {
    override fun invoke(command: I2gMoneyBankingContract.Command.TriggerOffline) =
        I2gMoneyBankingContract.ViewEffect.OfflineSnackbar
}
