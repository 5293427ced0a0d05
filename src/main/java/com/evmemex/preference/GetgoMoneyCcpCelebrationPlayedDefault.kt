/*
 * Zero-argument function object returning false on every invocation.
 */
package com.evmemex.preference

internal object GetgoMoneyCcpCelebrationPlayedDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
