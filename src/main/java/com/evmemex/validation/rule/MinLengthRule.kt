/*
 * Fails when an EditText's text is shorter than minLength. With regardSpaces off, leading and
 * trailing whitespace is trimmed before the characters are counted.
 */
package com.evmemex.validation.rule

import android.widget.EditText
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.tracking.InputIdentifier

open class MinLengthRule(
        view: EditText,
        private val minLength: Int,
        private val regardSpaces: Boolean = true,
        override val errorMessage: CharSequence? = StringInfo(R.string.validation_error_min_length, minLength)
): EditTextRule(view) {

    override val errorIdentification = InputIdentifier.ErrorType.ERROR_FIELD_LENGTH_UNDER_THRESHOLD.trackingValue

    override fun isValid(): Boolean {
        // Null text counts as length 0. For example, "  a " has length 4 when spaces count, or 1
        // when trimmed.
        return (view.text?.let { if (regardSpaces) it else it.trim() }?.length
                ?: 0) >= minLength
    }
}
