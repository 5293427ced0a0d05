/*
 * Receives the duplication dialog's boolean result and takes no action on it.
 */
package com.evmemex.client

object ClientDuplicationDialogListener : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {}
}
