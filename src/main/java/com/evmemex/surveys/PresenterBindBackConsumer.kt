/*
 * Sends a BACK navigation event only when the confirmation result is false.
 */
package com.evmemex.surveys

import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

object PresenterBindBackConsumer : Consumer<Boolean> {
    override fun accept(confirm: Boolean) {
        if (!confirm) {
            Bus.Navigation.send(Bus.Navigation.Event.BACK)
        }
    }
}
