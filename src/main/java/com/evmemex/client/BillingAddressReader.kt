/*
 * Returns the billing address field's text, or an empty string when null.
 */
package com.evmemex.client

class BillingAddressReader(
        private val controller: EditClient.Controller
) : Function1<Unit, String> {
    override fun invoke(trigger: Unit): String = controller
            .dataBinding.billingAddress.text?.toString() ?: ""
}
