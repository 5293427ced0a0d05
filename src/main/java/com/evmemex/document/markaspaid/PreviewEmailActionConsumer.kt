/*
 * Takes a PreviewEmailAction item and does nothing with it, because its body is empty.
 */
package com.evmemex.document.markaspaid

internal object PreviewEmailActionConsumer : (MarkAsPaidItem.PreviewEmailAction) -> Unit {

    override fun invoke(item: MarkAsPaidItem.PreviewEmailAction) {
    }
}
