/*
 * Each validation error builds its own user-facing message from Android string resources through
 * the given Context.
 */
package com.evmemex.payments.i2gmoney.limits.data

import android.content.Context
import com.evmemex.invoice2goplus.R

enum class MoneyLimitsValidationError {
    EMPTY_AMOUNT {
        override fun getErrorMessage(context: Context): String {
            return context.getString(R.string.money_request_limits_text_field_enter_amount)
        }
    },
    TOO_MUCH_AMOUNT {
        override fun getErrorMessage(context: Context): String {
            // The fixed "$10 million" argument matches the 10,000,000 bound checked by
            // MoneyLimitsInput.isMoreThanMaxAmount.
            return context.getString(R.string.money_request_limits_text_field_too_much_amount, "$10 million")
        }
    };

    abstract fun getErrorMessage(context: Context): String
}
