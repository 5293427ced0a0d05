/*
 * Gson type token capturing JS.Rendering.ImageProperties as the deserialization target type.
 */
package com.evmemex.js

import com.google.gson.reflect.TypeToken

internal class RenderingLogoPropertiesTypeToken : TypeToken<JS.Rendering.ImageProperties>() {
}
