/*
 * Defines the three money navigation destinations as lazily built route interfaces and registers
 * them as one nav graph. The controller built from this graph starts on the money limits route.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.compose.navigation.foundations.NavInterface
import com.evmemex.compose.navigator.ComposeController
import com.evmemex.compose.navigator.ComposeNavGraph

object MoneyRoutes : ComposeNavGraph {

    internal val MoneyLimits by lazy { NavInterface.builder(route = "money_limits").build(MoneyRoutesLambdas.moneyLimitsRoute) }

    internal val MoneyRequestLimits by lazy {
        NavInterface.builder(route = "money_request_limits").build(MoneyRoutesLambdas.moneyRequestLimitsRoute)
    }

    internal val MoneyRequestSubmission by lazy {
        NavInterface.builder(route = "money_request_submission").build(MoneyRoutesLambdas.moneyRequestSubmissionRoute)
    }

    /**
     * This list is built when the object initializes, so reading it forces each lazy route above
     * to be created at that point.
     */
    override val registeredNavInterfaces = listOf(
        MoneyLimits,
        MoneyRequestLimits,
        MoneyRequestSubmission
    )

    /**
     * This is a getter, so every read creates a new controller instead of reusing one.
     */
    val controller: ComposeController
        get() = ComposeController.create(MoneyLimits.destination.value, destinations(), composeBackHandlerEnabled = true)
}
