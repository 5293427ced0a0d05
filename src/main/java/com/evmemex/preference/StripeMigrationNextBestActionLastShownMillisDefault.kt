/*
 * Stateless function object whose every invocation returns the Long value 0L.
 */
package com.evmemex.preference

internal object StripeMigrationNextBestActionLastShownMillisDefault : () -> Long {
    override fun invoke(): Long = 0L
}
