/*
 * Treats two view states as the same when their type matches, ignoring all other fields.
 */
package com.evmemex.page

import com.evmemex.page.ProductList.ViewState

internal object ProductListPresenterBindSameType : (ViewState, ViewState) -> Boolean {
    override fun invoke(old: ProductList.ViewState, state: ProductList.ViewState) = old.type == state.type
}
