package com.evmemex.span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.widget.TextView
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AutoSpanTextWatcher

/**
 * The badge is sized from this view's current font metrics, so set the text size before
 * installing.
 */
fun TextView.installNewBadge() {
    AutoSpanTextWatcher(
        AutoSpanTextWatcher.Position.END,
        ImageSpanCompat.from(this, R.drawable.new_badge, ImageSpan.ALIGN_BASELINE)
    ).install(this)
}

/**
 * Keeps the drawable as a badge at the given end of this view's text.
 */
fun TextView.installTextBadge(drawable: Drawable, position: AutoSpanTextWatcher.Position) {
    AutoSpanTextWatcher(
        position,
        ImageSpanCompat.from(drawable, ImageSpan.ALIGN_BASELINE)
    ).install(this)
}
