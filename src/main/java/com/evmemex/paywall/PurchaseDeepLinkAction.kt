/*
 * A deep link action that, when executed, sends a purchase event for the CTA's URI on the Billing
 * bus.
 */
package com.evmemex.paywall

import com.evmemex.datastore.model.PurchaseCta
import com.evmemex.deeplink.DeepLinkAction
import com.evmemex.rx.Bus

class PurchaseDeepLinkAction(val cta: PurchaseCta) : DeepLinkAction {
    override fun execute() {
        Bus.Billing.send(Bus.Billing.Event.Purchase(cta.uri))
    }
}
