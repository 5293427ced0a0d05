/*
 * Wraps a banking enablement workflow state in a successful repository Result; together with
 * BankingToggleStateError, it lets both outcomes of the banking toggle share one Result type.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingEnablementWorkflow

object BankingToggleStateSuccess: ((I2gMoneyBankingEnablementWorkflow.State) -> I2gMoneyDetailsRepository.Result<I2gMoneyBankingEnablementWorkflow.State>) {
    override fun invoke(state: I2gMoneyBankingEnablementWorkflow.State): I2gMoneyDetailsRepository.Result<I2gMoneyBankingEnablementWorkflow.State> {
        return I2gMoneyDetailsRepository.Result.Success(state)
    }
}
