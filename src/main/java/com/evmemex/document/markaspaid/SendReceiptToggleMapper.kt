/*
 * Turns an item and checked-state pair into a SendReceiptToggle that carries only the Boolean, so
 * (option, true) gives SendReceiptToggle(true).
 */
package com.evmemex.document.markaspaid

internal object SendReceiptToggleMapper : (Pair<out MarkAsPaidItem, Boolean>) -> MarkAsPaidCommand.SendReceiptToggle {

    override fun invoke(itemIsCheckedPair: Pair<out MarkAsPaidItem, Boolean>): MarkAsPaidCommand.SendReceiptToggle {
        return MarkAsPaidCommand.SendReceiptToggle(itemIsCheckedPair.second)
    }
}
