/*
 * Maps each TriggerVerifyMicroDeposit command to the NavigateToVerifyMicroDeposit view effect
 * without reading anything from the command.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private object DebitCardPresenterWorkflow34 : (DebitCardContract.Command.TriggerVerifyMicroDeposit) -> DebitCardContract.ViewEffect.NavigateToVerifyMicroDeposit {
    override fun invoke(it: DebitCardContract.Command.TriggerVerifyMicroDeposit): DebitCardContract.ViewEffect.NavigateToVerifyMicroDeposit {
        // The effect is referenced rather than constructed, so every call returns the same
        // instance.
        return DebitCardContract.ViewEffect.NavigateToVerifyMicroDeposit
    }
}
