/*
 * Requires at least one non-whitespace character by reusing MinLengthRule with length 1 and
 * trimming, and reports its own error identifier.
 */
package com.evmemex.validation.rule

import android.widget.EditText
import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.tracking.InputIdentifier

class NonEmptyRule(view: EditText, errorMessage: CharSequence? = null)
    : MinLengthRule(view,
    minLength = 1,
    regardSpaces = false,
    errorMessage = errorMessage ?: StringInfo(R.string.validation_error_non_empty)) {

    override val errorIdentification: String = InputIdentifier.ErrorType.ERROR_FIELD_NOT_POPULATED.trackingValue
}
