/*
 * Maps any TriggerBankLinkingDialog command to a ShowConfirmationDialog effect with source
 * BANK_LINKING, without reading the command; one shared object works because it holds no state.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

internal object BankLinkingDialogMapper :
    Function1<DebitCardContract.Command.TriggerBankLinkingDialog, DebitCardContract.ViewEffect.ShowConfirmationDialog> {
    override fun invoke(command: DebitCardContract.Command.TriggerBankLinkingDialog) =
        DebitCardContract.ViewEffect.ShowConfirmationDialog(DebitCardContract.DialogConfirmationSource.BANK_LINKING)
}
