/*
 * Navigates to an interstitial for the given canvas by sending the navigation bus a GoTo event
 * that carries a controller created for it.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.KnownCanvas
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus

private object OpenCanvasInterstitial : (KnownCanvas) -> Unit {
    override fun invoke(knownCanvas: KnownCanvas) {
        Bus.Navigation.send(
            Bus.Navigation.Event.GoTo(CanvasInterstitial.Controller.create(knownCanvas))
        )
    }
}
