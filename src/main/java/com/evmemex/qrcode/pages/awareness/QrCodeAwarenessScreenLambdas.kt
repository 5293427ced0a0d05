/*
 * Keeps the awareness screen's composable content in reassignable lambdas: one passes its
 * PaddingValues straight to AwarenessBody, and the other renders a preview.
 */
package com.evmemex.qrcode.pages.awareness

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object QrCodeAwarenessScreenLambdas {

    /**
     * Because this is a var, the lambda can be swapped before it is composed.
     */
    internal var awarenessBody: @Composable (PaddingValues) -> Unit = { paddingValues ->
        AwarenessBody(
            values = paddingValues,
        )
    }

    // Preview content with no-op callbacks
    var awarenessScreenPreview: @Composable () -> Unit = {
        QrCodeAwarenessScreenContent(Modifier, {}, {}, {})
    }
}
