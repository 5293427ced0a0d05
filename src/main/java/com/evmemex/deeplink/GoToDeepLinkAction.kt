/*
 * Executing it publishes a GoTo event on the navigation bus, which carries the target controller
 * and the way to show it.
 */
package com.evmemex.deeplink

import com.bluelinelabs.conductor.ControllerChangeHandler
import com.evmemex.controller.BaseController
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.rx.Bus

class GoToDeepLinkAction(
    private val controller: BaseController<*>,
    private val changeHandler: ControllerChangeHandler = I2GHorizontalChangeHandler(),
    private val tag: String? = null,
    private val requestCode: Int = -1
) : DeepLinkAction {

    override fun execute() {
        // The event takes the request code before the tag, which is the reverse of this
        // constructor's order.
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(
                controller,
                changeHandler,
                requestCode,
                tag
            )
        )
    }

}
