/*
 * Maps each click to a null product id paired with true, which selects a vertical transition.
 */
package com.evmemex.page

import io.reactivex.functions.Function
import kotlin.Unit

internal object ProductListPresenterBindCreateProduct : Function<Unit, Pair<String?, Boolean>> {
    override fun apply(click: Unit): Pair<String?, Boolean> {
        return Pair(null, true)
    }
}
