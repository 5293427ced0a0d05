/*
 * Converts an UpdateState command into a ShowAdapterData effect holding the command's data,
 * returned synchronously with no stream wrapping.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private object WorkflowUpdateStateMapper :
    (DebitCardContract.Command.UpdateState) -> DebitCardContract.ViewEffect.ShowAdapterData {
    override fun invoke(command: DebitCardContract.Command.UpdateState): DebitCardContract.ViewEffect.ShowAdapterData =
        DebitCardContract.ViewEffect.ShowAdapterData(command.data)
}
