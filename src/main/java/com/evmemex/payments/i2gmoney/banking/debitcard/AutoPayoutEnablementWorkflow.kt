/*
 * Describes the contract for toggling automatic payouts: a caller passes Params and observes State
 * values for progress, a required notice, or the outcome.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData

import io.reactivex.Observable

interface AutoPayoutEnablementWorkflow {
    /**
     * isEnablementConfirmed is consulted only when isEnabled is true.
     */
    data class Params(
        val isEnabled: Boolean,
        val bankingData: I2gMoneyBankingData,
        val isEnablementConfirmed: Boolean
    )

    sealed class State {
        object Loading : State()
        object Complete : State()
        object NotifyEnablement : State()
        object NotifyBankUnlinked : State()
        object NotifyProhibitedAccount : State()
        object NotifyPendingMicroDeposit : State()
        data class Error(val cause: Throwable) : State()
    }

    fun toggleAutoPayout(params: Params): Observable<State>
}
