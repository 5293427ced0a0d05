/*
 * Maps a preview event, given as an item paired with Unit, to the GetPreviewEmail command without
 * reading either half.
 */
package com.evmemex.document.markaspaid

internal object GetPreviewEmailMapper : (Pair<out MarkAsPaidItem, Unit>) -> MarkAsPaidCommand.GetPreviewEmail {

    override fun invoke(itemUnitPair: Pair<out MarkAsPaidItem, Unit>): MarkAsPaidCommand.GetPreviewEmail {
        return MarkAsPaidCommand.GetPreviewEmail
    }
}
