/*
 * Posts a BACK navigation event on the bus whatever Boolean it receives.
 */
package com.evmemex.page

import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

private object NavigateBackConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }
}
