/*
 * Returns its Boolean argument unchanged, so true gives true and false gives false.
 */
package com.evmemex.document.markaspaid

internal object IdentityBoolean : (Boolean) -> Boolean {

    override fun invoke(boolean: Boolean): Boolean {
        return boolean
    }
}
