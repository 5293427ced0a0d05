/*
 * Fetches the JavaScript global jsVariableName from the given Duktape context as type T.
 */
package com.evmemex.js

import com.squareup.duktape.Duktape

internal class JSGetVariable<T:Any>(private val jsVariableName: String, private val type: Class<T>): (Duktape) -> T {
    override fun invoke(duktape: Duktape): T {
        return duktape.get(jsVariableName, type)
    }

}
