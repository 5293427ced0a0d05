/*
 * Passes every toggle value when the item is a ToggleCell and none otherwise; the value itself is
 * ignored.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal class BankingToggleItemFilter(val item: I2gMoneyDetailsItem) : (Boolean) -> Boolean {
    override fun invoke(checked: Boolean): Boolean = item is I2gMoneyDetailsItem.ToggleCell
}
