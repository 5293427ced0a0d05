/*
 * Converts subject text to a String and wraps it in a SubjectChange command.
 */
package com.evmemex.document.email

private object SubjectChangeCommand : (CharSequence) -> InAppEmail.Command.SubjectChange {

    override fun invoke(subject: CharSequence) =
            InAppEmail.Command.SubjectChange(subject.toString())
}
