/*
 * Sends a back-navigation event on the bus for every flag it receives, whether the flag is true or
 * false.
 */
package com.evmemex.invoice

import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

object PresenterBackConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }

}
