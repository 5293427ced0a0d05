/*
 * Puts the size of the pair's first element under count. A first element that is not a list throws
 * ClassCastException.
 */
package com.evmemex.items

import kotlin.Pair

private class ProductsCountTracking(private val it: Pair<*, *>) : (MutableMap<String, Any>)->Unit {
    override fun invoke(map: MutableMap<String, Any>) {
        map["count"] = (it.first as List<*>).size
    }
}
