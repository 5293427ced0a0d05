/*
 * Returns true only when the controller event is DESTROY_VIEW; any other event yields false.
 */
package com.evmemex.trackedtime

import com.evmemex.controller.ControllerEvent

internal object CreateSheetDestroyViewEvent : (ControllerEvent) -> Boolean {
    override fun invoke(event: ControllerEvent): Boolean =
            event == ControllerEvent.DESTROY_VIEW
}
