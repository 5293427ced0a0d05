/*
 * Ignores its Unit input and posts a BACK event on the navigation bus.
 */
package com.evmemex

import com.evmemex.rx.Bus

internal object NavigateBack : Function1<Unit, Unit> {

    override fun invoke(from: Unit) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }

}
