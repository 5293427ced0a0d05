/*
 * Binding adapter that writes a CharSequence into an AutoCompleteTextView only when its characters
 * differ from the current text. Writes go through the two-argument setText with filtering off, and
 * fall back to plain setText on older devices where that call fails.
 */
package com.evmemex.widget

import android.annotation.SuppressLint
import android.os.Build
import android.widget.AutoCompleteTextView
import timber.log.Timber

object AutoCompleteTextViewBindingAdapter {

    /**
     * Replaces the current text with the new one only if their contents differ,
     * and leaves an empty text alone when the new value is null.
     */
    @SuppressLint("NewApi")
    @JvmStatic
    fun setText(view: AutoCompleteTextView, text: CharSequence?) {
        // Set before the early returns, so the flag is raised even when no text is written.
        view.changedByDatabinding = true

        val oldText = view.text

        if (text === oldText || text == null && oldText != null && oldText.isEmpty()) {
            return
        }

        if (!haveContentsChanged(text, oldText)) {
            return
        }

        // From API 17 the call is made directly; below that, any error from it falls back to
        // setText(text).
        if (Build.VERSION.SDK_INT >= 17) {
            view.setText(text, false)
        } else {
            try {
                view.setText(text, false)
            } catch (e: NoSuchMethodError) {
                Timber.w(e, "Some devices still doesn't have this method")
                view.setText(text)
            } catch (e: Exception) {
                Timber.w(e, "Some devices still doesn't have this method")
                view.setText(text)
            }
        }
    }

    private fun haveContentsChanged(str1: CharSequence?, str2: CharSequence?): Boolean {
        // If exactly one side is null the texts count as changed; if both are null, e.g. (null,
        // null), they count as unchanged.
        if (str1 == null != (str2 == null)) {
            return true
        } else if (str1 == null || str2 == null) {
            return false
        }

        val length = str1.length
        if (length != str2.length) {
            return true
        }

        // Comparing char by char means a styled Spannable and a String with the same letters count
        // as unchanged.
        for (i in 0 until length) {
            if (str1[i] != str2[i]) {
                return true
            }
        }

        return false
    }
}
