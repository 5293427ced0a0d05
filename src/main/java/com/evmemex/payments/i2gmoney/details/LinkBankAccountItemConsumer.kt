/*
 * Accepts any details item and returns immediately without using it.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object LinkBankAccountItemConsumer
    : (I2gMoneyDetailsItem) -> Unit {
    override fun invoke(i2gMoneyDetailsItem: I2gMoneyDetailsItem) {
    }
}
