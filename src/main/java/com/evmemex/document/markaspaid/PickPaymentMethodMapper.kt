/*
 * Builds a PickPaymentMethod command from the method string in the pair's second half and drops
 * the item.
 */
package com.evmemex.document.markaspaid

internal object PickPaymentMethodMapper : (Pair<out MarkAsPaidItem, String>) -> MarkAsPaidCommand.PickPaymentMethod {

    override fun invoke(itemMethodPair: Pair<out MarkAsPaidItem, String>): MarkAsPaidCommand.PickPaymentMethod {
        return MarkAsPaidCommand.PickPaymentMethod(itemMethodPair.second)
    }
}
