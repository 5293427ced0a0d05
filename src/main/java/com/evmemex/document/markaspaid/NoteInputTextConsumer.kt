/*
 * Takes a NoteInputText item and neither reads it nor produces any effect.
 */
package com.evmemex.document.markaspaid

internal object NoteInputTextConsumer : (MarkAsPaidItem.NoteInputText) -> Unit {

    override fun invoke(item: MarkAsPaidItem.NoteInputText) {
        // No op
    }
}
