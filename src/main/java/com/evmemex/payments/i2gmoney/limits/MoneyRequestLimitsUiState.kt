/*
 * Holds the form state for requesting higher limits: a loading flag, the optional current limit,
 * and each daily and monthly input with its optional validation error.
 */
package com.evmemex.payments.i2gmoney.limits

import com.evmemex.payments.i2gmoney.limits.data.MoneyLimit
import com.evmemex.payments.i2gmoney.limits.data.MoneyLimitsInput
import com.evmemex.payments.i2gmoney.limits.data.MoneyLimitsValidationError

data class MoneyRequestLimitsUiState(
    val isLoading: Boolean = false,
    val limit: MoneyLimit? = null,
    val dailyAmountInput: MoneyLimitsInput = MoneyLimitsInput.EMPTY,
    val dailyAmountError: MoneyLimitsValidationError? = null,
    val monthlyAmountInput: MoneyLimitsInput = MoneyLimitsInput.EMPTY,
    val monthlyAmountError: MoneyLimitsValidationError? = null,
) {

    companion object {
        /**
         * Every field at its default: not loading, no limit, empty inputs, no errors.
         */
        val EMPTY = MoneyRequestLimitsUiState()
    }
}
