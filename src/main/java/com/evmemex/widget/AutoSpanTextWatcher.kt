/*
 * Keeps a marker character at the start or end of a TextView's text and attaches the given span
 * objects to that character. install clears any earlier watcher stored in the view's tag,
 * registers this one and reassigns the text so afterTextChanged runs. cleanup undoes this by
 * removing the spans and the two added characters.
 */
package com.evmemex.widget

import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.widget.TextView

import com.evmemex.jobs.R

class AutoSpanTextWatcher(
        private val position: Position,
        private vararg val spans: Any
) : TextWatcher {

    companion object {
        /**
         * Its presence at the chosen end tells both afterTextChanged and cleanup that the marker
         * is already in place.
         */
        private val SPAN_CHAR = '~'
        fun cleanup(textView: TextView) {
            val watcher = textView.getTag(R.id.auto_span_text_watcher) as? AutoSpanTextWatcher
            watcher?.let { watcher ->
                var chars = textView.text
                textView.removeTextChangedListener(watcher)
                val spannable = chars as? Spannable
                if (spannable != null) {
                    watcher.spans.forEach {
                        spannable.removeSpan(it)
                    }
                }
                when(watcher.position) {
                    Position.START -> {
                        if (chars.startsWith(SPAN_CHAR)) {
                            // Drops the marker and the space after it, so "~ abc" becomes "abc".
                            chars = chars.subSequence(2, chars.length)
                        }
                    }
                    Position.END -> {
                        if (chars.endsWith(SPAN_CHAR)) {
                            chars = chars.subSequence(0, chars.length - 2)
                        }
                    }
                }
                textView.text = chars
            }
            textView.setTag(R.id.auto_span_text_watcher, null)

        }
    }

    enum class Position {
        START,
        END
    }

    override fun afterTextChanged(chars: Editable) {
        val startMoved = when(position) {
            Position.START -> chars.startsWith(SPAN_CHAR)
            Position.END -> chars.endsWith(SPAN_CHAR)
        }
        // Returning here also ends the nested call that the insert or append below triggers, so a
        // second marker is never added.
        if (startMoved) {
            return
        }
        spans.forEach {
            chars.removeSpan(it)
        }

        val (start, end) = when(position) {
            Position.START -> {
                chars.insert(0, "$SPAN_CHAR ")
                // The span covers only the marker character, not the space next to it.
                0 to 1
            }
            Position.END -> {
                chars.append(" $SPAN_CHAR")
                (chars.length -1) to chars.length
            }
        }

        spans.forEach {
            chars.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Calling install twice on one view leaves only the latest watcher, because cleanup runs
     * first.
     */
    fun install(textView: TextView) {
        cleanup(textView)
        textView.addTextChangedListener(this)
        textView.setTag(R.id.auto_span_text_watcher, this)
        // reset text to trigger afterTextChanged
        textView.text = textView.text
    }
}
