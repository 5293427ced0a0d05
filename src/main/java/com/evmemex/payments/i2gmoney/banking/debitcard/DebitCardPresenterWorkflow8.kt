/*
 * Answers each ProceedWithManualTransfer command with the OpenManualTransferController effect, a
 * fixed value that does not depend on the command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private object DebitCardPresenterWorkflow8 : (DebitCardContract.Command.ProceedWithManualTransfer) -> DebitCardContract.ViewEffect.OpenManualTransferController {
    override fun invoke(it: DebitCardContract.Command.ProceedWithManualTransfer): DebitCardContract.ViewEffect.OpenManualTransferController {
        return DebitCardContract.ViewEffect.OpenManualTransferController
    }
}
