/*
 * Turns a product list into true when it is empty, so an empty catalogue reads as empty.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Product
import io.reactivex.functions.Function

internal object IsEmptyMapper : Function<List<Product>, Boolean> {
    override fun apply(t: List<Product>): Boolean =
        t.isEmpty()
}
