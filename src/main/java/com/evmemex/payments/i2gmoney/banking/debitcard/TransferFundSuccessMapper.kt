/*
 * Maps every TransferFundSuccess command to the ShowSnackbar effect object without reading the
 * command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal object TransferFundSuccessMapper :
    Function1<DebitCardContract.Command.TransferFundSuccess, DebitCardContract.ViewEffect.ShowSnackbar> {
    override fun invoke(input: DebitCardContract.Command.TransferFundSuccess) =
        DebitCardContract.ViewEffect.ShowSnackbar
}
