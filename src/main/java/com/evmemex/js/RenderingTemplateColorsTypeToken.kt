/*
 * Gson type token so that a JSON array deserializes to List<String>.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingTemplateColorsTypeToken : TypeToken<List<String>>() {
}
