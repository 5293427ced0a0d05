/*
 * Null-tolerant helpers that sort a notification by state and render its main text as styled text,
 * bolding it while the notification is still new or seen.
 */
package com.evmemex.datastore.model

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.evmemex.appendCompat
import com.evmemex.datastore.R
import com.evmemex.span.TypefaceTextAppearanceSpan

/**
 * A null receiver gives false, since null never equals NEW; the same holds for isSeen and so for
 * isHighlighted.
 */
fun Notification?.isNew() = this?.state == Notification.State.NEW
fun Notification?.isSeen() = this?.state == Notification.State.SEEN
fun Notification?.isHighlighted() = isNew() || isSeen()

fun Notification?.formatMainText(context: Context): CharSequence {
    return if (this != null) {
        SpannableStringBuilder().apply {
            appendCompat(this@formatMainText.mainText, TypefaceTextAppearanceSpan(context, R.attr.textAppearanceSubtitle1), 0)

            // The bold span runs from 0 to length, covering all the appended text on top of the
            // subtitle appearance.
            if (this@formatMainText.isHighlighted()) { // Bold
                setSpan(StyleSpan(Typeface.BOLD), 0, length, 0)
            }
        }
    } else {
        ""
    }
}
