/*
 * Wraps the Bcc text in a BccChange command, keeping it a CharSequence.
 */
package com.evmemex.document.email

private object BccChangeCommand : (CharSequence) -> InAppEmail.Command.BccChange {

    override fun invoke(bcc: CharSequence) =
            InAppEmail.Command.BccChange(bcc)
}
