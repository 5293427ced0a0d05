/*
 * For each Unit received, sends a navigation event on the bus that goes to a new login page
 * controller.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.controller.LoginPage
import com.evmemex.rx.Bus

import io.reactivex.functions.Consumer

internal object LoginNavigationConsumer : Consumer<Unit> {
    override fun accept(and: Unit) {
        Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(LoginPage.Controller())
        )
    }
}
