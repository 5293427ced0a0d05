/*
 * Sends a back-navigation event on the navigation bus whenever a value arrives.
 */
package com.evmemex.surveys

import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

internal object NavigateBack : Consumer<Unit> {
    override fun accept(unit: Unit) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }
}
