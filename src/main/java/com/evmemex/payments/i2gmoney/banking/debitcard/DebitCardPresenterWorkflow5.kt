/*
 * Converts a StatementClicked command into a navigation effect that opens that statement's
 * details.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

private object DebitCardPresenterWorkflow5 : (DebitCardContract.Command.StatementClicked) -> DebitCardContract.ViewEffect.NavigateToStatementDetails {
    override fun invoke(it: DebitCardContract.Command.StatementClicked): DebitCardContract.ViewEffect.NavigateToStatementDetails {
        // The id and the period both come from the command.
        return DebitCardContract.ViewEffect.NavigateToStatementDetails(it.statementId, it.statementPeriod)
    }
}
