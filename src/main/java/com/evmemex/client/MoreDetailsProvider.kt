/*
 * Reports whether only billing info shows, treating an unset value as true.
 */
package com.evmemex.client

class MoreDetailsProvider(
        private val controller: EditClient.Controller
) : Function1<Unit, Boolean> {
    override fun invoke(trigger: Unit): Boolean = controller
            .dataBinding.onlyShowBillingInfo ?: true
}
