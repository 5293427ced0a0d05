/*
 * Declares a one-screen Compose navigation graph for the how-it-works step and a controller that
 * opens it for a result. The screen's onNext only emits a controller back event, so the view model
 * sends the result.
 */
package com.evmemex.payments.i2gmoney.ccp.ftu.howitworks

import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

object FtuCcpHowItWorksRoutes : ComposeNavGraph {
    val howItWorksNav by lazy {
        NavInterface.builder("FtuCcpHowItWorks").build {
            FtuCcpHowItWorksScreen(viewModel = viewModel(), onNext = { ComposeEvent.controllerBack() })
        }
    }

    override val registeredNavInterfaces: List<NavInterface> = listOf(
        howItWorksNav,
    )

    /**
     * Starts at the how-it-works destination and registers every destination in the graph, which
     * here is that same single screen.
     */
    fun getController(): ComposeController = ComposeController.createForResult(
        howItWorksNav.destination,
        registeredNavInterfaces.map { it.destination },
    )
}
