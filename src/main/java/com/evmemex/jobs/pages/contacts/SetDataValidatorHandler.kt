/*
 * Attaches the given validator to a text input when invoked; with a null validator the view is
 * left untouched.
 */
package com.evmemex.jobs.pages.contacts

import com.google.android.material.textfield.TextInputEditText
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.setValidator

internal class SetDataValidatorHandler(
        private val validation: EditTextValidator?
) : (TextInputEditText) -> Unit {
    override fun invoke(view: TextInputEditText) = validation?.run { view.setValidator(this) } ?: Unit
}
