package com.evmemex.rebar.ui.components.textfield

import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import com.evmemex.rebar.ui.R

/**
 * Calls [onChange] with the field's text after each edit. A later call replaces the listener set by
 * an earlier one, so calling it on every update does not stack listeners.
 */
fun BasicTextField.onTextChange(onChange: (CharSequence) -> Unit) {
    (editText.getTag(R.id.text_input_edit_text) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
    editText.setTag(R.id.text_input_edit_text, editText.doAfterTextChanged { onChange(it ?: "") })
}
