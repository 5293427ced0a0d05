/*
 * Discards any throwable and serves as an error callback that does nothing.
 */
package com.evmemex.document.edit

internal object IgnoreError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Unit
}
