package com.evmemex.page

import com.evmemex.rx.Optional
import io.reactivex.functions.BiFunction

// Combines the latest view state with the optional pagination flag
class ProductListPresenterBindCombineNeverFetched<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(viewState: T1, optionalValue: T2): R {
        val optional = optionalValue as Optional<*>
        // A null value passes the Boolean? cast into neverFetched; any other non-Boolean throws.
        return (viewState as ProductList.ViewState).copy(neverFetched = optional.toNullable() as Boolean?) as R
    }
}
