package com.evmemex.document

import androidx.compose.runtime.Composable
import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.document.nextbestaction.banklinking.NbaBankLinkingScreen
import com.evmemex.document.nextbestaction.microdeposit.NbaMicroDepositScreen
import com.evmemex.document.nextbestaction.stripedecommission.NbaStripeDecommissionScreen

/**
 * Composable singletons for document NBA (Next Best Action) routes
 */
internal val lambda1 = @Composable { _: ComposeNavParams ->
    NbaStripeDecommissionScreen()
}

/**
 * Navigation params are ignored, so this screen and the next are built without arguments; each
 * top-level val holds one lambda instance.
 */
internal val lambda2 = @Composable { _: ComposeNavParams ->
    NbaBankLinkingScreen()
}

internal val lambda3 = @Composable { _: ComposeNavParams ->
    NbaMicroDepositScreen()
}
