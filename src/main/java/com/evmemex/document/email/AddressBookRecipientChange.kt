/*
 * Wraps a string of emails in a RecipientChange command without splitting or changing it.
 */
package com.evmemex.document.email

private object AddressBookRecipientChange : (String) -> InAppEmail.Command.RecipientChange {

    override fun invoke(emailsString: String) =
            InAppEmail.Command.RecipientChange(emailsString)
}
