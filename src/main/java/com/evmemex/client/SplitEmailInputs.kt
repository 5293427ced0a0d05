/*
 * Splits one email input on commas and semicolons, drops blank parts, formats each remaining part
 * with EmailAddressText, and joins them with the default comma-space separator.
 */
package com.evmemex.client

import com.evmemex.widget.EmailInput

internal object SplitEmailInputs : Function1<EmailInput, CharSequence> {

    override fun invoke(emailInput: EmailInput) =
        emailInput.value
            .split(',', ';')
            .filter { it.isNotBlank() }
            .joinToString(transform = EmailAddressText)

}
