/*
 * Declares the bank-linking navigation graph with one destination. It also builds the controller
 * that opens this graph, passing the trigger reason that the screen reads back from the route
 * arguments.
 */
package com.evmemex.payments.i2gmoney.banklinking

import androidx.core.os.bundleOf

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.compose.navigator.ComposeResultForwardingPolicy
import com.evmemex.payments.i2gmoney.banklinking.data.BankLinkingTriggerReason

object BankLinkingRoutes : ComposeNavGraph {
    internal val BankLinking: NavInterface by lazy {
        NavInterface.builder("bank_linking").build { params ->
            BankLinkingScreen(params.argument?.getSerializable("trigger_reason") as BankLinkingTriggerReason)
        }
    }

    override val registeredNavInterfaces: List<NavInterface> = listOf(
        BankLinking
    )

    /**
     * The controller starts at the bank-linking destination and is created for a result, with the
     * ALL forwarding policy.
     */
    fun getController(triggerReason: BankLinkingTriggerReason): ComposeController {
        return ComposeController.createForResult(
            BankLinking.destination.value,
            destinations(),
            bundleOf("trigger_reason" to triggerReason),
            true,
            ComposeResultForwardingPolicy.ALL
        )
    }
}
