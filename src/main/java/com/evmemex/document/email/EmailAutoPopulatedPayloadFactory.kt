/*
 * Builds an EmailAutoPopulatedPayload for the given optional, exposing it as a map-filling
 * function.
 */
package com.evmemex.document.email

import com.evmemex.rx.Optional

private object EmailAutoPopulatedPayloadFactory : (Optional<String>?) -> (MutableMap<String, Any?>) -> Unit {

    override fun invoke(optional: Optional<String>?): (MutableMap<String, Any?>) -> Unit {
        return EmailAutoPopulatedPayload(optional)
    }
}
