/*
 * True only for banner cells whose type is INSTANT_PAYOUT; other banner types and all non-banner
 * items give false.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object InstantPayoutBannerCellFilter : (I2gMoneyDetailsItem) -> Boolean {
    override fun invoke(item: I2gMoneyDetailsItem): Boolean =
        item is I2gMoneyDetailsItem.BannerCell &&
                item.type == I2gMoneyDetailsItem.BannerCell.BannerType.INSTANT_PAYOUT
}
