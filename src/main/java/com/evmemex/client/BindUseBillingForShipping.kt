/*
 * Sets the use-billing-for-shipping flag. Turning it on copies the current billing address into
 * shipping, and turning it off leaves shipping as it was.
 */
package com.evmemex.client

import com.evmemex.datastore.model.MutableClient

internal object BindUseBillingForShipping : Function2<MutableClient, Boolean, Unit> {

    override fun invoke(client: MutableClient, enabled: Boolean) {
        client.content.useBillingForShipping = enabled
        if (enabled) {
            client.content.shippingAddress = client.content.billingAddress
        }
    }

}
