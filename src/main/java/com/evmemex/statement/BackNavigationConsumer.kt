/*
 * Ignores its Unit input and posts a BACK event on the navigation bus.
 */
package com.evmemex.statement

import com.evmemex.rx.Bus

import io.reactivex.functions.Consumer

object BackNavigationConsumer : Consumer<Unit> {
    override
    fun accept(unit: Unit) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }
}
