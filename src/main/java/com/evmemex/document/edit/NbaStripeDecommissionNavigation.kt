/*
 * On any stripe decommission bucket, sends a GoTo event on the navigation bus to the route from
 * getNbaStripeDecommissionController.
 */
package com.evmemex.document.edit

import com.evmemex.document.DocumentRoutes
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.rx.Bus

internal object NbaStripeDecommissionNavigation : (StripeDecommissionBucket) -> Unit {
    /**
     * The bucket is not read, so every call triggers the same navigation.
     */
    override fun invoke(theBucket: StripeDecommissionBucket) {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(DocumentRoutes.getNbaStripeDecommissionController()))
    }
}
