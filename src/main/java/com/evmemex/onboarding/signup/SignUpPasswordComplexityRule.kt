/*
 * Validates a sign-up password field: isValid reads the field text and defers to the companion's
 * isValidPassword, which checks length alone, while the companion also offers character-class
 * checks that work on a plain string without a view.
 */
package com.evmemex.onboarding.signup

import android.widget.EditText
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.InputIdentifier
import com.evmemex.validation.rule.EditTextRule

class SignUpPasswordComplexityRule(
    view: EditText
) : EditTextRule(view) {

    override val errorMessage: CharSequence =
        StringInfo(R.string.password_complexity_error)

    override val errorIdentification: String = InputIdentifier.ErrorType.ERROR_PASSWORD_NOT_MEET_REQUIREMENTS.trackingValue

    override fun isValid(): Boolean {
        val input = view.text?.toString().orEmpty()
        return isValidPassword(input)
    }

    companion object {
        /**
         * The lookaheads need at least one ASCII lowercase and one ASCII uppercase letter
         * anywhere, so "abC" passes and "abc" fails.
         */
        fun containsUpperAndLowerCase(text: String): Boolean {
            return "^(?=.*[a-z])(?=.*[A-Z]).*$".toRegex().containsMatchIn(text)
        }

        fun containsNumberOrSymbol(text: String): Boolean {
            return "^(?=.*[\\d !\"#$%&'()*+,.\\/:;<=>?@\\[\\\\\\]^_`{|}~-]).*$".toRegex()
                .containsMatchIn(text)
        }

        /**
         * Both bounds are inclusive, so 10 and 250 characters pass while 9 or 251 fail.
         */
        fun greaterThan10LessThan250(text: String): Boolean {
            return "^.{10,250}$".toRegex().containsMatchIn(text)
        }

        fun isValidPassword(text: String): Boolean {
            return greaterThan10LessThan250(text)
        }
    }
}
