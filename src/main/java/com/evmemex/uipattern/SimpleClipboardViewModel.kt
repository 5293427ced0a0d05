package com.evmemex.uipattern

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.evmemex.ClipboardViewModel

/**
 * Puts the copied text on the system clipboard as plain text.
 */
class SimpleClipboardViewModel(private val context: Context) : ClipboardViewModel {
    override fun copyToClipboard(label: CharSequence, text: CharSequence) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
