/*
 * Ignores the Unit event and reports whether the item captured at construction is a ToggleCell.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal class ToggleCellItemCheck(private val item: I2gMoneyDetailsItem) : (Unit) -> Boolean {
    override fun invoke(event: Unit): Boolean = item is I2gMoneyDetailsItem.ToggleCell
}
