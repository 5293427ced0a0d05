/*
 * Gson type token retaining List<Template> element type so items become Template objects.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingTemplatesTypeToken : TypeToken<List<JS.Rendering.Template>>() {
}
