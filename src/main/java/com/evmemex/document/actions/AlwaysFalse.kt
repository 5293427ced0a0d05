/*
 * Predicate over a timestamp that ignores its argument and always returns false.
 */
package com.evmemex.document.actions

internal object AlwaysFalse : (Long) -> Boolean {
    override fun invoke(timestamp: Long) = false
}
