package com.evmemex.settings.clientpayemntoverview

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.payments.ClientPaymentOptionsData

internal object ClientPaymentOverviewRoutes : ComposeNavGraph {

    /**
     * Client Payment Overview Screen [paymentOverview], route: payment_overview
     */

    val paymentOverview by lazy {
        // Both argument names must match the bundle keys. getController writes
        // "fromPaymentsAsDefault"; when that key is absent it reads as false.
        NavInterface.builder("payment_overview").build {
            ClientPaymentOverviewScreen(
                controlFlow = navInterface,
                data = controlFlow.requireArgument("showPaymentOptions"),
                clientPaymentOverviewViewModelFactory = get(),
                fromPaymentsAsDefault = controlFlow.requireArgument("fromPaymentsAsDefault", false),
            )
        }
    }

    /**
     * This graph holds only the overview route, and getController passes every registered
     * destination.
     */
    override val registeredNavInterfaces: List<NavInterface> = listOf(
        paymentOverview
    )

    /**
     * The flag is added to the bundle built from data, so the screen gets both inputs through one
     * argument set.
     */
    fun getController(
        data: ClientPaymentOptionsData,
        fromPaymentsAsDefault: Boolean = false,
    ) = ComposeController.createForResult(
        root = paymentOverview.destination,
        destinations = registeredNavInterfaces
            .map(NavInterface::destination),
        args = ClientPaymentOptionsData.toArgs(data)
            .also { it.putBoolean("fromPaymentsAsDefault", fromPaymentsAsDefault) }
    )
}
