/*
 * Ignores the checked state and answers whether the captured item is a SendReceiptOption.
 */
package com.evmemex.document.markaspaid

internal class IsSendReceiptOptionPredicate(private val item: MarkAsPaidItem) : (Boolean) -> Boolean {

    override fun invoke(isChecked: Boolean): Boolean {
        return item is MarkAsPaidItem.SendReceiptOption
    }
}
