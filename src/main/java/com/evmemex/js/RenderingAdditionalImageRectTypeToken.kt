/*
 * Gson type token preserving the Map<String, Int> generic type through erasure.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingAdditionalImageRectTypeToken : TypeToken<Map<String, Int>>() {
}
