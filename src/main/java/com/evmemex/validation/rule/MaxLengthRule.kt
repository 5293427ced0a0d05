/*
 * Enforces a maximum character count on an EditText and, at construction, can add a hard input
 * filter and a character counter. Multiline fields always get both. Single-line fields get the
 * filter only with blockInput and the counter only with showCounter. A counterMinLength above zero
 * keeps the counter hidden until the text reaches that length.
 */
package com.evmemex.validation.rule

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.tracking.InputIdentifier

class MaxLengthRule(
        view: EditText,
        private val maxLength: Int,
        private val counterMinLength: Int = 0,
        blockInput: Boolean = false,
        showCounter: Boolean = false
): EditTextRule(view) {

    override val errorIdentification = InputIdentifier.ErrorType.ERROR_FIELD_LENGTH_EXCEEDED.trackingValue

    override val errorMessage: CharSequence? by lazy {
        // A multiline field inside a TextInputLayout gets null here, so failing sets no error
        // text. Its only length feedback is the counter set up in init.
        if (isMultiline && textInputLayout != null) {
            null
        } else {
            StringInfo(R.string.validation_error_max_length, maxLength)
        }
    }

    private val isMultiline by lazy {
        // True only when the input type includes the multi-line flag bit.
        view.inputType and EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE == EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE
    }

    init {
        if (isMultiline || blockInput) {
            // Appends to the view's existing filters instead of replacing them, so earlier filters
            // stay active.
            view.filters = view.filters + InputFilter.LengthFilter(maxLength)
        }
        if (isMultiline || showCounter) {
            textInputLayout?.apply {
                // With counterMinLength 0 the counter shows at once. Otherwise the watcher below
                // turns it on only at that length. For example, with a minimum of 50 it appears at
                // the 50th character and hides again below it.
                isCounterEnabled = counterMinLength == 0
                counterMaxLength = maxLength
            }
            if (counterMinLength > 0) {
                view.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(text: Editable?) {
                        textInputLayout?.apply {
                            isCounterEnabled = (text?.length ?: 0) >= counterMinLength
                        }
                    }

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                        // do nothing
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        // do nothing
                    }
                })
            }
        }
    }

    /**
     * A length equal to maxLength still passes.
     */
    override fun isValid(): Boolean = view.length() <= maxLength
}
