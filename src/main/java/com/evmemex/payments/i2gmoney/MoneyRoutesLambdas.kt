/*
 * Holds the composable content for the three money limits routes. Each route takes navigation
 * params but ignores them.
 */
package com.evmemex.payments.i2gmoney

import androidx.compose.runtime.Composable

import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.payments.i2gmoney.limits.MoneyLimitsScreen
import com.evmemex.payments.i2gmoney.limits.MoneyRequestLimitsScreen
import com.evmemex.payments.i2gmoney.limits.MoneyRequestSubmissionScreen

object MoneyRoutesLambdas {

    /**
     * These are internal vars, so code in the same module can replace a route's screen content at
     * runtime.
     */
    internal var moneyLimitsRoute: @Composable (ComposeNavParams) -> Unit = {
        MoneyLimitsScreen()
    }

    internal var moneyRequestLimitsRoute: @Composable (ComposeNavParams) -> Unit = {
        MoneyRequestLimitsScreen()
    }

    internal var moneyRequestSubmissionRoute: @Composable (ComposeNavParams) -> Unit = {
        MoneyRequestSubmissionScreen()
    }
}
