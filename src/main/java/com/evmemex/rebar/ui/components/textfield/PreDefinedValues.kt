/*
 * Bundles the options, their display mapping, the label and the current selection for
 * PreDefinedValueTextField.
 */
package com.evmemex.rebar.ui.components.textfield

data class PreDefinedValues<T>(
    val id: Int,
    val labelText: CharSequence?,
    val values: List<T>,
    val valueLabelMapping: (value: T) -> CharSequence,
    val selectedValue: T?
)
