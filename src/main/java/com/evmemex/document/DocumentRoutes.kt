/*
 * Defines the Compose navigation graph for three next-best-action screens and the factories that
 * return controllers for them. Each NavInterface is built lazily, but registeredNavInterfaces is
 * filled when the object is initialised, so building it builds all three. The stripe decommission
 * interface is private and can only be reached through its controller factory. Every factory
 * passes the screen's destination plus a list holding only that same destination. The bank linking
 * and micro deposit controllers are created for a result and forward results under the ALL policy.
 */
package com.evmemex.document

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.compose.navigator.ComposeResultForwardingPolicy

object DocumentRoutes : ComposeNavGraph {
    // region main
    private val NbaStripeDecommission by lazy {
        NavInterface.builder("next_best_action")
            .build(nbaStripeDecommissionContent)
    }
    // endregion

    // region sub
    val NbaBankLinking by lazy {
        NavInterface.builder("nba_bank_linking")
            .build(nbaBankLinkingContent)
    }
    val NbaMicroDeposit by lazy {
        NavInterface.builder("nba_micro_deposit")
            .build(nbaMicroDepositContent)
        }
    // endregion

    override val registeredNavInterfaces: List<NavInterface> = listOf(
        // region main
        NbaStripeDecommission,
        // endregion

        // region sub
        NbaBankLinking,
        NbaMicroDeposit
        // endregion
    )

    // region main

    fun getNbaStripeDecommissionController(): ComposeController {
        return ComposeController.create(
            NbaStripeDecommission.destination,
            listOf(NbaStripeDecommission.destination),
        )
    }

    // endregion

    // region sub nbaBankLinking

    fun getNbaBankLinkingController(): ComposeController {
        // createForResult with ComposeResultForwardingPolicy.ALL separates these two screens from
        // the stripe decommission screen, which uses plain create.
        return ComposeController.createForResult(
            NbaBankLinking.destination,
            listOf(NbaBankLinking.destination),
            resultForwardingPolicy = ComposeResultForwardingPolicy.ALL
        )
    }

    fun getNbaMicroDepositController(): ComposeController {
        return ComposeController.createForResult(
            NbaMicroDeposit.destination,
            listOf(NbaMicroDeposit.destination),
            resultForwardingPolicy = ComposeResultForwardingPolicy.ALL
        )
    }

    // endregion
}
