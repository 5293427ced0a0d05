/*
 * Holds the state of an autocomplete text field. Every display field is optional, read-only
 * defaults to false, and the adapter data is required, with any item type.
 */
package com.evmemex.rebar.ui.components.textfield

import androidx.annotation.DrawableRes
import com.evmemex.rebar.ui.components.ComponentDataType
import com.evmemex.rebar.ui.components.ImageSource

data class AutoCompleteTextData(
    val hint: CharSequence? = null,
    val inputText: CharSequence? = null,
    val actionButton: ImageSource? = null,
    @DrawableRes val startDrawable: Int? = null,
    val imeOptions: Int? = null,
    val isReadOnly: Boolean = false,
    val adapterData: AdapterDataType<*>
) : ComponentDataType
