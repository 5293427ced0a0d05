/*
 * Selector that reduces an item-and-click pair to its Unit click payload, discarding the item.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object BankingInfoClickedSelector : (Pair<I2gMoneyDetailsItem, Unit>) -> Unit {

    override fun invoke(itemWithClick: Pair<I2gMoneyDetailsItem, Unit>) = itemWithClick.second
}
