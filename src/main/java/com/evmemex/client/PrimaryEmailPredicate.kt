/*
 * True only for email inputs marked as the primary email address.
 */
package com.evmemex.client

import com.evmemex.widget.EmailInput

object PrimaryEmailPredicate : Function1<EmailInput, Boolean> {
    override fun invoke(emailInput: EmailInput): Boolean = emailInput.isPrimaryEmail
}
