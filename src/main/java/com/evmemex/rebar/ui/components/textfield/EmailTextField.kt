/*
 * Sets up a single-line TextField for email entry, with an email keyboard and, where the platform
 * supports it, an email autofill hint.
 */
package com.evmemex.rebar.ui.components.textfield

import android.content.Context
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import android.view.View

class EmailTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextField(context, attrs, defStyle) {

    init {
        binding.textInputEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // Autofill hints exist only from API 26 (O). Older devices still get the email input type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.textInputEditText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
        }
    }
}
