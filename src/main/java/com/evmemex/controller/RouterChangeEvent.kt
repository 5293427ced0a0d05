/*
 * Sealed events for a Conductor controller change, one type for when it starts and one for when it
 * completes. Both carry the same values, so only the subclass tells them apart. Only `to` is
 * public, so outside code can read just the target controller.
 */
package com.evmemex.controller

import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.ControllerChangeHandler

/**
 * `to` and `from` are nullable, so a change may lack an incoming or an outgoing controller.
 */
sealed class RouterChangeEvent(
        val to: Controller?,
        private val from: Controller?,
        private val isPush: Boolean,
        private val container: ViewGroup,
        private val handler: ControllerChangeHandler
) {

    class Started(
            to: Controller?,
            from: Controller?,
            isPush: Boolean,
            container: ViewGroup,
            handler: ControllerChangeHandler
    ) : RouterChangeEvent(to, from, isPush, container, handler)

    class Completed(
            to: Controller?,
            from: Controller?,
            isPush: Boolean,
            container: ViewGroup,
            handler: ControllerChangeHandler
    ) : RouterChangeEvent(to, from, isPush, container, handler)
}
