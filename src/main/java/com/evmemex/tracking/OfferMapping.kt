/*
 * Stores the offer's id under the id key of the event properties.
 */
package com.evmemex.tracking

internal class OfferMapping(
    private val offerId: String
) : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {
        properties["id"] = offerId
    }

}
