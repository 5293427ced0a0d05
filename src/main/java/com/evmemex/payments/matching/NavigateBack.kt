/*
 * Invoking it with Unit sends BACK on the navigation bus.
 */
package com.evmemex.payments.matching

import com.evmemex.rx.Bus

object NavigateBack : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }
}
