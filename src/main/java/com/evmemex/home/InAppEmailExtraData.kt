/*
 * Marks tracking extra data as in-app by setting in_app to true.
 */
package com.evmemex.home

internal object InAppEmailExtraData : (MutableMap<String, Any>) -> Unit {

    override fun invoke(trackAction: MutableMap<String, Any>) {
        trackAction["in_app"] = true
    }
}
