/*
 * Binds instance to the given global name in the Duktape context, exposed as type.
 */
package com.evmemex.js

import com.squareup.duktape.Duktape

internal class SetVariableAction<in T : Any>(
    private val jsVariableName: String,
    private val type: Class<T>,
    private val instance: T
) : Function1<Duktape, Unit> {
    override fun invoke(duktape: Duktape) = duktape.set(this.jsVariableName, this.type, this.instance)
}
