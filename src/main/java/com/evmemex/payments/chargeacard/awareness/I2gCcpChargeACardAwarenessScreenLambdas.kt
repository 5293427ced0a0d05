/*
 * Prebuilt composable lambdas render AwarenessBody with the given padding, or the screen content
 * with no working callbacks.
 */
package com.evmemex.payments.chargeacard.awareness

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val screenBody: @Composable (PaddingValues) -> Unit = { paddingValues ->
    AwarenessBody(paddingValues = paddingValues)
}

/**
 * The content gets a bare Modifier and empty callbacks, so it renders but its buttons trigger
 * nothing.
 */
internal val screenNoOpContent: @Composable () -> Unit = {
    I2gCcpChargeACardAwarenessScreenContent(
        modifier = Modifier,
        closeClicked = {},
        tryItNowClicked = {},
        tellMeMoreClicked = {},
    )
}
