/*
 * Predicate that keeps only ToggleCell items whose toggle type is INSTANT_PAYOUT.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object InstantPayoutToggleCellFilter :
    (I2gMoneyDetailsItem) -> Boolean {

    override fun invoke(item: I2gMoneyDetailsItem): Boolean {
        // Any item that is not a ToggleCell falls through to else and is rejected.
        return when (item) {
            is I2gMoneyDetailsItem.ToggleCell ->
                item.toggleType == I2gMoneyDetailsItem.ToggleCell.ToggleType.INSTANT_PAYOUT
            else ->
                false
        }
    }
}
