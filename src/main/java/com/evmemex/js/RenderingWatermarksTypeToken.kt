/*
 * Gson type token retaining List<Watermark> element type during deserialization.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingWatermarksTypeToken : TypeToken<List<JS.Rendering.Watermark>>() {
}
