/*
 * True only for link footers whose type is INSTANT_PAYOUT; other footer types and all non-footer
 * items give false.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object InstantPayoutFooterCellFilter : (I2gMoneyDetailsItem) -> Boolean {
    override fun invoke(item: I2gMoneyDetailsItem): Boolean =
        item is I2gMoneyDetailsItem.LinkFooter &&
                item.type == I2gMoneyDetailsItem.LinkFooter.FooterType.INSTANT_PAYOUT
}
