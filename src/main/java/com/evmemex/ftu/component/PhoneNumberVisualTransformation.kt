package com.evmemex.ftu.component

import android.telephony.PhoneNumberUtils
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed characters formatted as a phone number of the country [countryA2], e.g.
 * "4155550123" with "US" as "(415) 555-0123". Text that can't be formatted is shown as typed.
 */
class PhoneNumberVisualTransformation(private val countryA2: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val formatted = PhoneNumberUtils.formatNumber(raw, countryA2)
            ?: return TransformedText(text, OffsetMapping.Identity)
        val toTransformed = IntArray(raw.length + 1)
        val toOriginal = IntArray(formatted.length + 1)
        var original = 0
        formatted.forEachIndexed { index, char ->
            toOriginal[index] = original
            if (original < raw.length && char == raw[original]) {
                toTransformed[original] = index
                original++
            }
        }
        // The formatter only adds separators; if it changed the typed characters, show them as typed.
        if (original != raw.length) return TransformedText(text, OffsetMapping.Identity)
        toTransformed[raw.length] = formatted.length
        toOriginal[formatted.length] = raw.length
        return TransformedText(AnnotatedString(formatted), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = toTransformed[offset.coerceIn(0, raw.length)]
            override fun transformedToOriginal(offset: Int) = toOriginal[offset.coerceIn(0, formatted.length)]
        })
    }
}
