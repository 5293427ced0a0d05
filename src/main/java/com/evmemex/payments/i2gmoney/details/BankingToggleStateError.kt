/*
 * Turns any Throwable from the banking enablement flow into an error Result typed for the banking
 * workflow state, so failures travel downstream as values.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingEnablementWorkflow

object BankingToggleStateError: ((Throwable) -> I2gMoneyDetailsRepository.Result<I2gMoneyBankingEnablementWorkflow.State>) {
    override fun invoke(error: Throwable): I2gMoneyDetailsRepository.Result<I2gMoneyBankingEnablementWorkflow.State> {
        return I2gMoneyDetailsRepository.Result.Error(error)
    }
}
