/*
 * Posts a GoTo navigation event on the global bus for the given controller, passing 2000.
 */
package com.evmemex.document.markaspaid

import com.evmemex.document.EditDocumentClient
import com.evmemex.rx.Bus

internal object MissingBillingEmailNavigation : (EditDocumentClient.Controller) -> Unit {
    override fun invoke(controller: EditDocumentClient.Controller) = Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(controller, 2000)
    )
}
