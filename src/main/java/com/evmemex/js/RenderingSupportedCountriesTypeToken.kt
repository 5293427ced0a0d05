/*
 * Gson type token retaining the String element type of a list at runtime.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingSupportedCountriesTypeToken : TypeToken<List<String>>() {
}
