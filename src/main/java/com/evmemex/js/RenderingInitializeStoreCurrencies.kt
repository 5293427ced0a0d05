/*
 * Replaces JS.Rendering.supportedCurrencies with a map built from the pairs; a repeated currency
 * keeps its last value.
 */
package com.evmemex.js

import java.util.Currency
import kotlin.Pair
import kotlin.Unit
import kotlin.collections.toMap

internal object RenderingInitializeStoreCurrencies : (List<Pair<Currency, Int>>) -> Unit {
    override fun invoke(currencies: List<Pair<Currency, Int>>) {
        JS.Rendering.supportedCurrencies = currencies.toMap()
    }
}
