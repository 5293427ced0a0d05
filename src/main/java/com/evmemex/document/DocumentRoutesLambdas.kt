/*
 * Defines composable content lambdas for three next-best-action screens. Each lambda ignores its
 * navigation params and renders its screen with no arguments.
 */
package com.evmemex.document

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.document.nextbestaction.banklinking.NbaBankLinkingScreen
import com.evmemex.document.nextbestaction.microdeposit.NbaMicroDepositScreen
import com.evmemex.document.nextbestaction.stripedecommission.NbaStripeDecommissionScreen

/**
 * Composable singletons for document NBA (Next Best Action) routes
 */
internal val nbaStripeDecommissionContent = @Composable { _: ComposeNavParams ->
    NbaStripeDecommissionScreen()
}

/**
 * Top-level vals are created once, so the route gets the same lambda instance on every use.
 */
internal val nbaBankLinkingContent = @Composable { _: ComposeNavParams ->
    NbaBankLinkingScreen()
}

internal val nbaMicroDepositContent = @Composable { _: ComposeNavParams ->
    NbaMicroDepositScreen()
}
