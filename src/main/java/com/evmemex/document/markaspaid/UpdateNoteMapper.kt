/*
 * Builds an UpdateNote command from the text in the pair's second half and discards the item in
 * the first half.
 */
package com.evmemex.document.markaspaid

internal object UpdateNoteMapper : (Pair<out MarkAsPaidItem, String>) -> MarkAsPaidCommand.UpdateNote {

    override fun invoke(itemNotePair: Pair<out MarkAsPaidItem, String>): MarkAsPaidCommand.UpdateNote {
        return MarkAsPaidCommand.UpdateNote(itemNotePair.second)
    }
}
