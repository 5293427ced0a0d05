/*
 * A (Boolean) -> Unit callback that ignores its flag and does nothing.
 */
package com.evmemex.client

internal object EditClientPresenterBindSaveExitIgnore : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
    }
}
