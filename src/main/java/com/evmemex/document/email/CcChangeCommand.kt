/*
 * Wraps the Cc text in a CcChange command, keeping it a CharSequence.
 */
package com.evmemex.document.email

private object CcChangeCommand : (CharSequence) -> InAppEmail.Command.CcChange {

    override fun invoke(cc: CharSequence) =
            InAppEmail.Command.CcChange(cc)
}
