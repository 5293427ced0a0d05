/*
 * Extension helpers that append text carrying a span, or lay a colour or bold span over a whole
 * SpannableStringBuilder, each returning the same builder so calls chain.
 */
package com.evmemex

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.evmemex.common.R

fun SpannableStringBuilder.appendCompat(text: CharSequence, what: Any,
                                        flags: Int): SpannableStringBuilder {
    return this.append(text, what, flags)
}

fun SpannableStringBuilder.setAlertColor(context: Context): SpannableStringBuilder {
    val stateColor = context.getColorFromAttribute(R.attr.alertStateColor)
    // The span covers only the text present now, from 0 to length; black is the fallback when the
    // theme attribute yields no colour.
    this.setSpan(ForegroundColorSpan(stateColor?.defaultColor ?: Color.BLACK), 0, length,
            0)
    return this
}

fun SpannableStringBuilder.setBoldStyle(): SpannableStringBuilder =
        this.apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, 0) }
