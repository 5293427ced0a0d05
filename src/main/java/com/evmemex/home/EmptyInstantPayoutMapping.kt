/*
 * A tracking context mapping that does nothing and leaves the given map unchanged.
 */
package com.evmemex.home

internal object EmptyInstantPayoutMapping : (MutableMap<String, Any>) -> Unit {
    override fun invoke(contextData: MutableMap<String, Any>) {
    }
}
