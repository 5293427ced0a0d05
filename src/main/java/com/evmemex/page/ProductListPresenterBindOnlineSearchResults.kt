/*
 * Replaces only the data of the view state captured at construction with each incoming product
 * list.
 */
package com.evmemex.page

import com.evmemex.datastore.model.Product
import com.evmemex.page.ProductList.ViewState
import io.reactivex.functions.Function

internal class ProductListPresenterBindOnlineSearchResults(
    private val newViewState: ViewState
) : Function<List<Product>, ViewState> {
    override fun apply(products: List<Product>) = newViewState.copy(data = products)
}
