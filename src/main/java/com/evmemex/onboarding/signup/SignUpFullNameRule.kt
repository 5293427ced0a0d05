/*
 * Validates a sign-up full-name field and supplies its error message and tracking identifier for
 * when the check fails.
 */
package com.evmemex.onboarding.signup

import android.widget.EditText
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.InputIdentifier
import com.evmemex.validation.rule.EditTextRule

class SignUpFullNameRule(
    view: EditText
) : EditTextRule(view) {

    override val errorMessage: CharSequence =
        StringInfo(R.string.signup_error_validation_name)

    override val errorIdentification: String = InputIdentifier.ErrorType.ERROR_FULL_NAME_NOT_MEET_REQUIREMENTS.trackingValue

    public override fun isValid(): Boolean {
        // Null text becomes empty and fails; names must be split by single spaces, so a double
        // space or a trailing space fails.
        val input = view.text?.toString().orEmpty()

        // at least two names
        return "^\\S+( \\S+)+$".toRegex().containsMatchIn(input)
    }
}
