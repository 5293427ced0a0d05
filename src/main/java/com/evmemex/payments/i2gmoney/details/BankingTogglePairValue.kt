/*
 * Drops the item from an item-value pair and returns the Boolean, so (cell, true) gives true.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

// (item, value) -> value
internal object BankingTogglePairValue : (Pair<I2gMoneyDetailsItem, Boolean>) -> Boolean {
    override fun invoke(itemWithValue: Pair<I2gMoneyDetailsItem, Boolean>): Boolean = itemWithValue.second
}
