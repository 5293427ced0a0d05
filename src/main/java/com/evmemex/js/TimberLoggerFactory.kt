/*
 * Builds a new JS.TimberLogger with the stored name on every invocation.
 */
package com.evmemex.js

internal class TimberLoggerFactory(private val name: String) : Function0<JS.TimberLogger> {
    override fun invoke() = JS.TimberLogger(name)
}
