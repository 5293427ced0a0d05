/*
 * Wraps recipient text in a RecipientChange command, keeping it a CharSequence.
 */
package com.evmemex.document.email

private object RecipientChangeCommand : (CharSequence) -> InAppEmail.Command.RecipientChange {

    override fun invoke(recipient: CharSequence) =
            InAppEmail.Command.RecipientChange(recipient)
}
