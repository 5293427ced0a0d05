package com.evmemex.uipattern

import com.google.android.material.textfield.TextInputEditText
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.setValidator

/**
 * The callback a text field runs on its edit text to attach [validator]; null without a validator.
 */
fun editTextValidationCallback(validator: EditTextValidator?): ((TextInputEditText) -> Unit)? =
    validator?.let { { editText: TextInputEditText -> editText.setValidator(it) } }
