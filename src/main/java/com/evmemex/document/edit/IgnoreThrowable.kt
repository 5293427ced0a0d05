/*
 * Error handler that drops any Throwable it receives without acting on it.
 */
package com.evmemex.document.edit

internal object IgnoreThrowable : (Throwable) -> Unit {
    override fun invoke(e: Throwable) { //Ignore
    }
}
