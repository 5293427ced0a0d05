/*
 * Wraps an instant payout enablement workflow state in a successful repository Result, so this
 * toggle has the same Result shape as the banking and CCP toggles.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.instantpayout.InstantPayoutEnablementWorkflow

object InstantPayoutToggleStateSuccess: ((InstantPayoutEnablementWorkflow.State) -> I2gMoneyDetailsRepository.Result<InstantPayoutEnablementWorkflow.State>) {
    override operator fun invoke(state: InstantPayoutEnablementWorkflow.State): I2gMoneyDetailsRepository.Result<InstantPayoutEnablementWorkflow.State> {
        return I2gMoneyDetailsRepository.Result.Success(state)
    }
}
