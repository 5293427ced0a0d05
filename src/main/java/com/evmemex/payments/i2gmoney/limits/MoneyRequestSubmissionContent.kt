/*
 * Wraps MoneyRequestSubmissionBody as content that receives PaddingValues and applies them to the
 * body.
 */
package com.evmemex.payments.i2gmoney.limits

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val moneyRequestSubmissionContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
    MoneyRequestSubmissionBody(
        modifier =
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
    )
}
