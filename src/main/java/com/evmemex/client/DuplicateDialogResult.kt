/*
 * Maps every emission from the duplicate-name dialog to false, whatever the dialog returned.
 */
package com.evmemex.client

internal object DuplicateDialogResult : (Unit) -> Boolean {
    override fun invoke(dialogResult: Unit): Boolean = false


}
