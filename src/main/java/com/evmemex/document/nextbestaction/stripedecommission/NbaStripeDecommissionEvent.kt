/*
 * Groups the screen's side effects behind one class. Snackbar errors and back navigation go
 * through ComposeEvent, while opening card-payment money settings posts a GoTo event on the
 * navigation bus. Both dependencies are constructor defaults, so a test can pass substitutes.
 */
package com.evmemex.document.nextbestaction.stripedecommission

import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.di.DI
import com.evmemex.payments.i2gmoney.I2gMoneyController
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.rx.Bus

class NbaStripeDecommissionEvent(
    private val navigation: Bus<Bus.Navigation.Event> = DI.instance<Bus<Bus.Navigation.Event>>(),
    private val composeEvent: ComposeEvent = ComposeEvent
) {

    fun showErrorSnackBar(error: Throwable) {
        composeEvent.showSnackbar(error)
    }

    fun controllerBack() {
        composeEvent.controllerBack()
    }

    /**
     * Opens money settings limited to card payments.
     */
    fun navigateToCcpSettings() {
        // Each call builds a new controller instance and sends it on the bus as a GoTo event.
        navigation.send(
            Bus.Navigation.Event.GoTo(
                I2gMoneyController.create(
                    availability = I2gMoneyAvailability.CARD_PAYMENTS_ONLY
                )
            )
        )
    }

    private companion object
}
