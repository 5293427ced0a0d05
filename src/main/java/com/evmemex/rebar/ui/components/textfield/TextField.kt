/*
 * Base single-line field built on BasicTextField with the TextField theme, adding a clear-text end
 * icon that subclasses may replace.
 */
package com.evmemex.rebar.ui.components.textfield

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.evmemex.rebar.ui.R

open class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BasicTextField(
    context,
    attrs,
    R.style.Theme_TextField,
    defStyle
) {

    init {
        binding.textInputEditText.isSingleLine = true
        binding.textInputEditText.maxLines = 1
        // Subclass init blocks run after this one, so an endIconMode they set takes precedence.
        binding.textInputLayout.endIconMode = END_ICON_CLEAR_TEXT
    }
}
