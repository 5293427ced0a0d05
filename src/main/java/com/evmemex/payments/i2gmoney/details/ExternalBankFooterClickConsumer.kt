package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import kotlin.Pair
import kotlin.Unit

// Reduces the (item, click) pair to the click event.
internal object ExternalBankFooterClickConsumer
    : (Pair<I2gMoneyDetailsItem, Unit>) -> Unit {

    // The item half is ignored, so every click yields Unit.
    override fun invoke(itemWithClick: Pair<I2gMoneyDetailsItem, Unit>) {
        itemWithClick.second
    }
}
