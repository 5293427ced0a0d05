/*
 * Sends a back event on the navigation bus, or a snackbar event carrying an error and optional
 * text on the notification bus.
 */
package com.evmemex.compose.navigation.foundations

import com.evmemex.rx.Bus

object ComposeEvent {
    fun controllerBack() {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }

    fun showSnackbar(error: Throwable, text: CharSequence? = null) {
        Bus.Notification.send(Bus.Notification.Event.Snackbar(error, text))
    }
}
