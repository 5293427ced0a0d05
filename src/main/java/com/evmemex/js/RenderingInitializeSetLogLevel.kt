/*
 * Ignores its Unit input and sends the serialized string "info" to setLogLevel.
 */
package com.evmemex.js

import kotlin.Unit

internal object RenderingInitializeSetLogLevel : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        JS.Rendering.i2gGutenberg.setLogLevel(JS.Rendering.serializer.serialize("info"))
    }
}
