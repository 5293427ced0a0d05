/*
 * Navigation route entry that shows the instant payout get-started screen and ignores its nav
 * params.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams

@Composable
fun InstantPayoutGetStartedRouteLambda(navParams: ComposeNavParams) {
    InstantPayoutGetStartedScreen()
}
