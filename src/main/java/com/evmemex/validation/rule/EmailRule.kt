/*
 * Checks that an EditText holds a valid email address, or a valid list of addresses when multiple
 * is set. By default it uses the legacy email checks. StrictEmailRule keeps the same flow but
 * swaps in the isValidEmail and isValidMultipleEmails checks.
 */
package com.evmemex.validation.rule

import android.widget.EditText
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.isLegacyValidEmail
import com.evmemex.isLegacyValidMultipleEmails
import com.evmemex.isValidEmail
import com.evmemex.isValidMultipleEmails
import com.evmemex.tracking.InputIdentifier

open class EmailRule(
        view: EditText,
        override val errorMessage: CharSequence? = StringInfo(R.string.validation_error_email),
        private val allowEmpty: Boolean = false,
        private val multiple: Boolean = false,
        private val validation: (Boolean, String) -> Boolean = { multiple, email ->
            if (multiple) email.isLegacyValidMultipleEmails() else email.isLegacyValidEmail()
        }
): EditTextRule(view) {

    override val errorIdentification = InputIdentifier.ErrorType.ERROR_EMAIL_INVALID.trackingValue

    override fun isValid(): Boolean {
        val emailString = view.text.toString()
        // Precedence groups this as validation || (empty && allowEmpty). Empty text therefore
        // passes when allowEmpty is set, or when the validation lambda itself accepts it.
        return validation(multiple, emailString) || emailString.isEmpty() && allowEmpty
    }

    // Overrides errorMessage with its own property and also passes it to the parent constructor.
    class StrictEmailRule(view: EditText,
                          override val errorMessage: CharSequence? = StringInfo(R.string.validation_error_email),
                          allowEmpty: Boolean = false,
                          multiple: Boolean = false)
        : EmailRule(view, errorMessage, allowEmpty, multiple, { multipleEmails, email -> if (multipleEmails) email.isValidMultipleEmails() else email.isValidEmail() })
}
