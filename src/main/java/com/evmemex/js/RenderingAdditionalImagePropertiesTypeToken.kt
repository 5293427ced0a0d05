/*
 * Gson type token naming JS.Rendering.ImageProperties as a deserialization target.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingAdditionalImagePropertiesTypeToken : TypeToken<JS.Rendering.ImageProperties>() {
}
