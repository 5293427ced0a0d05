/*
 * Gson type token preserving List<Header> element type, which erasure would otherwise drop.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingHeadersTypeToken : TypeToken<List<JS.Rendering.Header>>() {
}
