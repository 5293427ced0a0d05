/*
 * Describes a text field's content and behaviour as data handed to a field's onData: id, texts,
 * flags and an optional validator, mostly nullable. Validation is a sealed choice. External is a
 * callback that receives the edit text itself. ErrorValue maps the current text to an error
 * message or null. The secondary constructors and createForValidation fill in defaults, including
 * the id R.id.text_input_edit_text.
 */
package com.evmemex.rebar.ui.components.textfield

import androidx.annotation.IdRes
import com.google.android.material.textfield.TextInputEditText
import com.evmemex.rebar.ui.R
import com.evmemex.rebar.ui.components.ComponentDataType

data class TextFieldData(
    @IdRes val id: Int,
    val inputText: CharSequence?,
    val labelText: CharSequence?,
    val placeholderText: CharSequence?,
    val helperText: CharSequence?,
    val errorText: CharSequence?,
    val readOnly: Boolean?,
    val imeAction: Int?,
    val inputType: Int?,
    val minLines: Int?,
    val validator: Validation?
) : ComponentDataType {

    companion object {
        /**
         * The error comes from a lambda rather than a fixed value. The errorText field is set to
         * null, and the lambda goes into an ErrorValue validator together with inputValidation as
         * enableInputCheck. For example, errorText = { if (it.isNullOrEmpty()) "Required" else
         * null }.
         */
        fun createForValidation(
            id: Int = R.id.text_input_edit_text,
            inputText: CharSequence? = null,
            labelText: CharSequence? = null,
            placeholderText: CharSequence? = null,
            helperText: CharSequence? = null,
            readOnly: Boolean? = null,
            imeAction: Int? = null,
            inputType: Int? = null,
            minLines: Int? = null,
            inputValidation: Boolean = true,
            errorText: (CharSequence?) -> CharSequence?
        ): TextFieldData = TextFieldData(
            id,
            inputText,
            labelText,
            placeholderText,
            helperText,
            errorText = null,
            readOnly,
            imeAction,
            inputType,
            minLines,
            Validation.ErrorValue(errorText, inputValidation)
        )
    }

    sealed class Validation {

        /**
         * Gets the TextInputEditText directly, so it can read or change the view itself.
         */
        class External(val validate: (textInputEditText: TextInputEditText) -> Unit) : Validation()

        /**
         * validate returns an error message for the given text, or null. enableInputCheck carries
         * the flag passed to createForValidation.
         */
        class ErrorValue(
            val validate: (CharSequence?) -> CharSequence?,
            val enableInputCheck: Boolean
        ) : Validation()
    }

    /**
     * Wraps a plain validator lambda in Validation.External, and a null lambda gives a null
     * validator. readyOnly fills the readOnly property.
     */
    constructor(
        id: Int = R.id.text_input_edit_text,
        inputText: CharSequence? = null,
        labelText: CharSequence? = null,
        placeholderText: CharSequence? = null,
        helperText: CharSequence? = null,
        errorText: CharSequence? = null,
        readyOnly: Boolean? = null,
        imeAction: Int? = null,
        inputType: Int? = null,
        minLines: Int? = null,
        validator: ((textInputEditText: TextInputEditText) -> Unit)? = null
    ) : this(
        id,
        inputText,
        labelText,
        placeholderText,
        helperText,
        errorText,
        readyOnly,
        imeAction,
        inputType,
        minLines,
        validator?.let { Validation.External(it) }
    )

    /**
     * text, content and value all set the input text (the first non-null wins); hint sets the
     * label.
     */
    constructor(
        text: CharSequence? = null,
        hint: CharSequence? = null,
        content: CharSequence? = null,
        value: CharSequence? = null
    ) : this(inputText = text ?: content ?: value, labelText = hint)
}
