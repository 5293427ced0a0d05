package com.evmemex.page

import com.evmemex.datastore.model.Product
import io.reactivex.functions.Function

internal object ProductListPresenterBindEditProduct : Function<Product, Pair<String, Boolean>> {
    override fun apply(product: Product): Pair<String, Boolean> {
        // Pairs the product id with false, so ProductListPresenterBindOpenProductEditor slides horizontally.
        return Pair(product._id, false)
    }
}
