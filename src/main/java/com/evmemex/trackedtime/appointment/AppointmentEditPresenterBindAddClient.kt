/*
 * Sends each accepted controller on the navigation bus as a GoTo event, so the caller supplies the
 * screen that opens.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.controller.BaseController
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

internal object AppointmentEditPresenterBindAddClient : Consumer<BaseController<*>> {
	override fun accept(controller: BaseController<*>) {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
            controller,
            297))
    }
}
