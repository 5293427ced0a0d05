package com.evmemex.page

import com.evmemex.datastore.model.Product
import io.reactivex.functions.Function

internal object ProductListPresenterBind1 : Function<Product, Pair<String, Boolean>> {
    override fun apply(it: Product): Pair<String, Boolean> {
        // Pairs the product id with false, so Bind3 slides horizontally.
        return Pair(it._id, false)
    }
}
