/*
 * Defines how a payment toggle is reported: togglePayment takes the wanted enabled flag with the
 * banking data and returns a stream of State values.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import io.reactivex.Observable

interface I2gMoneyBankingEnablementWorkflow {
    sealed class State {
        object Loading : State()
        data class Error(val cause: Throwable) : State()
        object InitialSetup : State()
        object Complete : State()
        object Cancel : State()
    }

    data class Params(
        val isEnabled: Boolean,
        val banking: I2gMoneyBankingData
    )

    fun togglePayment(params: Params): Observable<State>
}
