/*
 * Gson type token retaining List<CurrencyInfo> element type so items deserialize as CurrencyInfo.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingSupportedCurrenciesTypeToken : TypeToken<List<JS.Rendering.CurrencyInfo>>() {
}
