/*
 * Wraps the message body text in a MessageBodyChange, typed as the general Command.
 */
package com.evmemex.document.email

private object MessageBodyChangeCommand : (String) -> InAppEmail.Command {

    override fun invoke(message: String): InAppEmail.Command =
            InAppEmail.Command.MessageBodyChange(message)
}
