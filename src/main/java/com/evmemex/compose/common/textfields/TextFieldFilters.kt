/*
 * Accepts an edited text field value only if its text has no letters and parses as a number;
 * otherwise it keeps the previous value.
 */
package com.evmemex.compose.common.textfields

import androidx.compose.ui.text.input.TextFieldValue

fun TextFieldValue.filterInputDecimalNumber(oldValue: TextFieldValue): TextFieldValue =
    if (text == "" || text == ".") {
        this
    } else {
        text.takeIf { t -> t.none { char -> char.isLetter() } }?.toDoubleOrNull()?.let {
            copy(text = text.filterNot { char -> char.isLetter()})
        } ?: oldValue
    }
