/*
 * Maps a product list to true when it contains no products.
 */
package com.evmemex.page

import com.evmemex.datastore.model.Product
import io.reactivex.functions.Function

internal object ProductListPresenterBindProductsEmpty : Function<List<Product>, Boolean> {
    override fun apply(products: List<Product>) = products.isEmpty()
}
