/*
 * True for email inputs that are not marked as the primary email.
 */
package com.evmemex.client

import com.evmemex.widget.EmailInput

object NonPrimaryEmailPredicate : Function1<EmailInput, Boolean> {
    override fun invoke(emailInput: EmailInput): Boolean = !emailInput.isPrimaryEmail
}
