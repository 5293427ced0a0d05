/*
 * View model contract for copying text to the clipboard under a given label.
 */
package com.evmemex

interface ClipboardViewModel : ViewModel {
    fun copyToClipboard(label: CharSequence, text: CharSequence)
}
