/*
 * Selector that reduces an item-and-value pair to its Boolean toggle value, discarding the item.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object CcpChangedValueSelector : (Pair<I2gMoneyDetailsItem, Boolean>) -> Boolean {

    override fun invoke(itemWithValue: Pair<I2gMoneyDetailsItem, Boolean>) = itemWithValue.second
}
