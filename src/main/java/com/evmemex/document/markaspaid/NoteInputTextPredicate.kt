/*
 * Ignores the text passed in and checks only whether the captured item is NoteInputText.
 */
package com.evmemex.document.markaspaid

internal class NoteInputTextPredicate(private val item: MarkAsPaidItem) : (String) -> Boolean {

    override fun invoke(s: String): Boolean {
        return item is MarkAsPaidItem.NoteInputText
    }
}
