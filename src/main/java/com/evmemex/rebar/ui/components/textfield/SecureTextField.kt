/*
 * Sets up a single-line TextField for passwords: masked text input, an end icon that toggles
 * visibility, and a password autofill hint on API 26 and later.
 */
package com.evmemex.rebar.ui.components.textfield

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE

class SecureTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextField(context, attrs, defStyle) {

    init {
        binding.textInputEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Replaces the clear-text icon set in TextField's init, which runs before this block.
        binding.textInputLayout.endIconMode = END_ICON_PASSWORD_TOGGLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.textInputEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }
    }
}
