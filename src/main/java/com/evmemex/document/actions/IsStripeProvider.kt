/*
 * Predicate that is true only for the Stripe variant of provider info.
 */
package com.evmemex.document.actions

internal object IsStripeProvider : (ChargeACardProviderInfo) -> Boolean {
    override fun invoke(providerInfo: ChargeACardProviderInfo) = providerInfo is ChargeACardProviderInfo.Stripe
}
