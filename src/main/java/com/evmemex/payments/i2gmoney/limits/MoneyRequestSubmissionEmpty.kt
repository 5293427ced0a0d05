/*
 * Supplies a composable lambda that draws nothing when it is invoked.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.compose.runtime.Composable

internal val moneyRequestSubmissionEmpty: @Composable () -> Unit = {
    // Renders nothing
}
