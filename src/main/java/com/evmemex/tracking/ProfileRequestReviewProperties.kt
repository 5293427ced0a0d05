/*
 * Single shared instance that adds nothing, leaving the given property map unchanged.
 */
package com.evmemex.tracking

internal object ProfileRequestReviewProperties : (MutableMap<String, Any>) -> Unit {

    override fun invoke(props: MutableMap<String, Any>) {
        // nothing
    }

}
