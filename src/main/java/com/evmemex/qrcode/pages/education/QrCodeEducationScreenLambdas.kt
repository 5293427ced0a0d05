/*
 * Holds prebuilt composable lambdas for the QR code education screen: one draws the canvas content
 * inside the padding it receives, the other draws the full screen content with no-op callbacks and
 * a default state.
 */
package com.evmemex.qrcode.pages.education

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:property-naming", "FunctionName", "UNCHECKED_CAST")
object QrCodeEducationScreenLambdas {
    /**
     * The received PaddingValues become plain padding on the canvas content's modifier.
     */
    internal val educationCanvasContent: @Composable (PaddingValues) -> Unit =
        @Composable { paddingValues: PaddingValues ->
            QRCodeEducationCanvasContent(modifier = Modifier.padding(paddingValues))
        }
    internal val educationScreenSkeleton: @Composable () -> Unit =
        composableLambdaInstance(
            -1852237723,
            false,
            @Composable {
                // Every callback does nothing and isFirstRun is null, so clicks in this content
                // have no effect.
                QRCodeEducationScreenContent(
                    closeClicked = {},
                    continueClicked = {},
                    faqClicked = {},
                    faqIntent = {},
                    state =
                        QrCodeEducationViewModel.QrCodeEducationState(
                            isFirstRun = null,
                        ),
                )
            },
        ) as @Composable () -> Unit
}
