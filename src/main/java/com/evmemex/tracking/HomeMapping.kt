/*
 * Contributes no properties; the map passed in is left unchanged.
 */
package com.evmemex.tracking

internal object HomeMapping : (MutableMap<String, Any?>) -> Unit {

    override fun invoke(properties: MutableMap<String, Any?>) {}

}
