/*
 * The state shown by a radio button; enabled defaults to true.
 */
package com.evmemex.rebar.ui.components.radiobutton

import com.evmemex.rebar.ui.components.ComponentDataType

data class RadioButtonData(
    val label: CharSequence,
    val checked: Boolean,
    val enabled: Boolean = true
) : ComponentDataType
