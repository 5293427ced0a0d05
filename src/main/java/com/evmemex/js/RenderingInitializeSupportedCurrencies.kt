/*
 * Ignores its Unit input and returns JS.Rendering.getSupportedCurrencies(); the emitted list
 * matches RenderingInitializeStoreCurrencies' parameter type.
 */
package com.evmemex.js

import io.reactivex.SingleSource
import java.util.Currency
import kotlin.Pair
import kotlin.Unit

internal object RenderingInitializeSupportedCurrencies : (Unit) -> SingleSource<out List<Pair<Currency, Int>>> {
    override fun invoke(unit: Unit): SingleSource<out List<Pair<Currency, Int>>> {
        return JS.Rendering.getSupportedCurrencies()
    }
}
