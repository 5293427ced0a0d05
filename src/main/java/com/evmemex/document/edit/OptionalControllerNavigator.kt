/*
 * Navigates to the wrapped controller only when one is present, and sends nothing for an absent
 * value.
 */
package com.evmemex.document.edit

import com.evmemex.controller.BaseController
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional

object OptionalControllerNavigator : (Optional<out BaseController<*>>) -> Unit {

    override fun invoke(optional: Optional<out BaseController<*>>) {
        if (optional.isPresent) {
            // The presence check above is what lets the non-null assertion hold.
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(optional.value!!))
        }
    }
}
