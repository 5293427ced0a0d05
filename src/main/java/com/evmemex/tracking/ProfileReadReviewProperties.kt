/*
 * Stateless singleton whose invoke leaves the event property map unchanged.
 */
package com.evmemex.tracking

internal object ProfileReadReviewProperties : (MutableMap<String, Any>) -> Unit {

    override fun invoke(props: MutableMap<String, Any>) {
        // nothing
    }

}
