/*
 * Maps a note-item click, given as an item paired with Unit, to the ClickNote command without
 * reading either half.
 */
package com.evmemex.document.markaspaid

internal object ClickNoteMapper : (Pair<out MarkAsPaidItem, Unit>) -> MarkAsPaidCommand.ClickNote {

    override fun invoke(itemUnitPair: Pair<out MarkAsPaidItem, Unit>): MarkAsPaidCommand.ClickNote {
        return MarkAsPaidCommand.ClickNote
    }
}
