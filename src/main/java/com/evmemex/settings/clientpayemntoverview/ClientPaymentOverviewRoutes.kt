/*
 * Declares a navigation graph whose only destination is the payment overview page, and wires
 * opening it to building its view model. getController starts at that destination and packs the
 * payment options data and the fromPaymentsAsDefault flag into the arguments.
 * clientPaymentOverviewRoute reads both back and passes them to the view model factory, so the
 * flag's string key must match on both sides.
 */
package com.evmemex.settings.clientpayemntoverview

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph
import com.evmemex.payments.ClientPaymentOptionsData
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.navigation.foundations.ComposeNavParams

internal object ClientPaymentOverviewRoutes : ComposeNavGraph {

    /**
     * Client Payment Overview Screen [paymentOverview], route: payment_overview
     */

    val paymentOverview by lazy {
        NavInterface.builder("payment_overview").build(clientPaymentOverviewRoute)
    }

    /**
     * Reading paymentOverview here forces the lazy value as soon as the object initializes.
     */
    override val registeredNavInterfaces: List<NavInterface> = listOf(
        paymentOverview
    )

    fun getController(
        data: ClientPaymentOptionsData,
        fromPaymentsAsDefault: Boolean = false,
    ) = ComposeController.createForResult(
        startRoute = paymentOverview.destination,
        listOfDestinations = registeredNavInterfaces
            .map(NavInterface::destination),
        arguments = with(ClientPaymentOptionsData) { data.toArgs() }
            .also { it.putBoolean("fromPaymentsAsDefault", fromPaymentsAsDefault) }
    )
}

val clientPaymentOverviewRoute: @Composable (ComposeNavParams) -> Unit = {
    val data = ClientPaymentOptionsData.fromArgs(it.argument)
    val fromPaymentsAsDefault: Boolean = it.argument?.getBoolean("fromPaymentsAsDefault") ?: false
    val vm: ClientPaymentOverviewViewModel = viewModel(
        factory = ClientPaymentOverviewViewModelFactory(data, fromPaymentsAsDefault)
    )
    ClientPaymentOverviewPage(vm)
}
