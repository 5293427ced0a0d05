package com.evmemex.payments.i2gmoney

import androidx.compose.runtime.Composable

import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.payments.i2gmoney.limits.MoneyLimitsScreen
import com.evmemex.payments.i2gmoney.limits.MoneyRequestLimitsScreen
import com.evmemex.payments.i2gmoney.limits.MoneyRequestSubmissionScreen

/**
 * Holds one screen lambda per limits route. Each lambda ignores its ComposeNavParams, so these
 * screens receive no navigation arguments.
 */
object ComposableSingletonsMoneyRoutes {

    internal var lambda1: @Composable (ComposeNavParams) -> Unit = {
        MoneyLimitsScreen()
    }

    internal var lambda2: @Composable (ComposeNavParams) -> Unit = {
        MoneyRequestLimitsScreen()
    }

    internal var lambda3: @Composable (ComposeNavParams) -> Unit = {
        MoneyRequestSubmissionScreen()
    }
}
