/*
 * Gson type token keeping List<Logo> element type at runtime for deserialization.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingLogosTypeToken : TypeToken<List<JS.Rendering.Logo>>() {
}
