/*
 * Gson type token retaining List<String> element type for deserialized lists.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingSupportedLocalesTypeToken : TypeToken<List<String>>() {
}
