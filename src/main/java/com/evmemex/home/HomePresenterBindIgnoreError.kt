/*
 * Accepts any Throwable and does nothing with it, so a handler built from it drops the error.
 */
package com.evmemex.home

internal object HomePresenterBindIgnoreError
    : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
