package com.evmemex.page

import com.evmemex.datastore.model.Product
import com.evmemex.page.ProductList.ViewState
import io.reactivex.functions.Function

internal class ProductListPresenterBindOfflineSearchResults(
    private val newViewState: ViewState
) : Function<List<Product>, ViewState> {
    /**
     * Same as ProductListPresenterBindOnlineSearchResults: products swap in, the rest stays unchanged.
     */
    override fun apply(products: List<Product>) = newViewState.copy(data = products)
}
