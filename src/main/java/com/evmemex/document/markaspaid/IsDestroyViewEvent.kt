/*
 * Tests whether a controller lifecycle event is DESTROY_VIEW, and gives false for every other
 * event.
 */
package com.evmemex.document.markaspaid

import com.evmemex.controller.ControllerEvent

internal object IsDestroyViewEvent : (ControllerEvent) -> Boolean {

    override fun invoke(controllerEvent: ControllerEvent): Boolean {
        return controllerEvent == ControllerEvent.DESTROY_VIEW
    }
}
