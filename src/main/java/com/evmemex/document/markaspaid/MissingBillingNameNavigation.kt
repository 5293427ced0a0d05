/*
 * Posts a GoTo navigation event for the given controller, with 1000 where the email path uses
 * 2000.
 */
package com.evmemex.document.markaspaid

import com.evmemex.controller.BaseController
import com.evmemex.rx.Bus

internal object MissingBillingNameNavigation : (BaseController<*>) -> Unit {
    override fun invoke(controller: BaseController<*>) = Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(controller, 1000)
    )
}
