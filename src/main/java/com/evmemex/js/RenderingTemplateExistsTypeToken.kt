/*
 * Gson type token whose target is a single Boolean value.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingTemplateExistsTypeToken : TypeToken<Boolean>() {
}
