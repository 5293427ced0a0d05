/*
 * Gson type token keeping the Map<String, Int> key and value types at runtime.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingLogoRectTypeToken : TypeToken<Map<String, Int>>() {
}
