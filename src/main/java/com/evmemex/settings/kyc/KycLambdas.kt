/*
 * Holds the KYC update entry screen's body, preview and route content as composable lambda values
 * in nested objects, each forwarding to one composable.
 */
package com.evmemex.settings.kyc

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evmemex.compose.navigation.foundations.ComposeNavParams

@Suppress("ktlint")
internal object KycLambdas {

    object KycUpdateEntryScreenKt {
        /**
         * The supplied PaddingValues become a padding modifier on the body.
         */
        val entryBody: @Composable (PaddingValues) -> Unit = { paddingValues ->
            KycUpdateEntryBody(
                modifier = Modifier.padding(paddingValues),
            )
        }

        /**
         * All three callbacks are no-ops, so taps in this preview do nothing.
         */
        val entryContentPreview: @Composable () -> Unit = {
            KycUpdateEntryContent(
                onContinue = {},
                onCloseClicked = {},
                onGoBackClicked = {},
            )
        }
    }

    object KycUpdateRoutesKt {
        /**
         * The ComposeNavParams argument is ignored, so the screen takes no route arguments.
         */
        val entryRoute: @Composable (ComposeNavParams) -> Unit = {
            KycUpdateEntryScreen()
        }
    }
}
