/*
 * Wraps a global CCP enablement workflow state in a successful repository Result, so the CCP
 * toggle has the same Result shape as the banking and instant payout toggles.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.ccp.I2gCcpGlobalEnablementWorkflow

object CcpToggleStateSuccess: ((I2gCcpGlobalEnablementWorkflow.State) -> I2gMoneyDetailsRepository.Result<I2gCcpGlobalEnablementWorkflow.State>) {
    override fun invoke(state: I2gCcpGlobalEnablementWorkflow.State): I2gMoneyDetailsRepository.Result<I2gCcpGlobalEnablementWorkflow.State> {
        return I2gMoneyDetailsRepository.Result.Success(state)
    }
}
