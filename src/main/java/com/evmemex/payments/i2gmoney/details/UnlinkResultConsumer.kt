/*
 * Accepts a details item paired with Unit; the body only reads the pair's second value.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

object UnlinkResultConsumer
    : ((Pair<I2gMoneyDetailsItem, Unit>) -> Unit) {
    override fun invoke(pair: Pair<I2gMoneyDetailsItem, Unit>) {
        pair.second
    }
}
