/*
 * Acts as an event filter that returns true only for ControllerEvent.DESTROY_VIEW and false for
 * every other event.
 */
package com.evmemex.trackedtime

import com.evmemex.controller.ControllerEvent

internal object CreateSheetDestroyEvent : (ControllerEvent) -> Boolean {
    override fun invoke(event: ControllerEvent): Boolean =
            event == ControllerEvent.DESTROY_VIEW
}
