/*
 * Models one email row in a multi-input view. The row with identifier 0 is primary: it carries the
 * email hint and an add icon. Every other row has an empty hint and a close icon.
 */
package com.evmemex.widget

import android.text.InputType
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.validation.EditTextValidator

data class EmailInput(
        override val identifier: Long,
        override var value: String,
        override val shouldFocus: Boolean = false
) : MultiTextInputView.InputModel {

    /**
     * Both the hint and the button icon below are derived from this flag.
     */
    val isPrimaryEmail = identifier == 0L

    override val hint: String = if (isPrimaryEmail) StringInfo(R.string.client_field_email).toString() else ""
    override val inputType: Int = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    override val inputValidator: EditTextValidator = EditTextValidator.CLIENT_EMAIL_UNIT
    override val showButton: Boolean = true
    override val imageTint: Int = com.evmemex.network.R.attr.regularIconColor
    override val imageResourceId: Int = if (isPrimaryEmail) com.evmemex.network.R.drawable.ic_add_black_24dp else com.zopim.android.sdk.R.drawable.ic_close_black_24dp
}
