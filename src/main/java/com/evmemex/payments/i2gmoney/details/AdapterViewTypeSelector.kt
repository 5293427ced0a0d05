/*
 * Maps a details item to its nullable adapter view type by reading item.viewType.type.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object AdapterViewTypeSelector : (I2gMoneyDetailsItem) -> Int? {
    override fun invoke(item: I2gMoneyDetailsItem): Int? {
        return item.viewType.type
    }
}
