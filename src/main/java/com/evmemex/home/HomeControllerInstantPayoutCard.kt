/*
 * Renders the instant payout home card and forwards each of its two clicks to the controller as a
 * Unit signal.
 */
package com.evmemex.home

import androidx.compose.runtime.Composable

import com.evmemex.home.instantpayout.InstantPayoutHomeCardUiData
import com.evmemex.home.ui.InstantPayoutHomeCard

internal class HomeControllerInstantPayoutCard(
    private val data: InstantPayoutHomeCardUiData,
    private val controller: Home.Controller
) {
    @Composable
    operator fun invoke() {
        // Primary-button clicks and question-icon clicks feed separate relays, so the controller
        // can tell them apart.
        InstantPayoutHomeCard(
            data = data,
            onPrimaryClick = { controller.instantPayoutGetItNowClicksRelay.accept(Unit) },
            onQuestionIconClick = { controller.instantPayoutInfoClicksRelay.accept(Unit) }
        )
    }
}
