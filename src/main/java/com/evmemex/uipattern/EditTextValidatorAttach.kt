/*
 * Wraps an EditTextValidator as a function that installs that validator on whichever
 * TextInputEditText it is invoked with.
 */
package com.evmemex.uipattern

import com.google.android.material.textfield.TextInputEditText
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.setValidator

private class EditTextValidatorAttach(private val validator: EditTextValidator) : (TextInputEditText) -> Unit {
    override fun invoke(textInputEditText: TextInputEditText) {
        textInputEditText.setValidator(validator)
    }
}
