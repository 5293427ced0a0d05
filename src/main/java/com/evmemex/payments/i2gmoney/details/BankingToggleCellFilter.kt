/*
 * Matches only toggle cells of the BANKING type; any other item, including toggle cells of other
 * types, returns false.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object BankingToggleCellFilter
    : (I2gMoneyDetailsItem) -> Boolean {
    override fun invoke(i2gMoneyDetailsItem: I2gMoneyDetailsItem) =
        i2gMoneyDetailsItem is I2gMoneyDetailsItem.ToggleCell &&
                i2gMoneyDetailsItem.toggleType == I2gMoneyDetailsItem.ToggleCell.ToggleType.BANKING
}
