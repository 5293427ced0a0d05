package com.evmemex.rebar.ui.components.textfield

import android.content.Context
import android.util.AttributeSet
import com.evmemex.rebar.ui.R

class InputTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = R.style.TextField_TextInputLayout_Large
) : BasicTextField(
    context,
    attrs,
    R.style.Theme_TextField_Large,
    defStyle,
    defStyleRes
) {
    override fun onData(data: TextFieldData) {
        super.onData(data)

        // Runs after super.onData so this placement wins; a null label leaves both hints as they
        // were.
        data.labelText?.let { hint ->
            // Put hint on the EditText instead of the layout, which then stops answering for it
            binding.textInputLayout.isHintEnabled = false
            binding.textInputEditText.hint = hint
        }
    }
}
