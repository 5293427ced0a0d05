/*
 * Receives a footer item paired with a Unit click signal; the body reads only that Unit and
 * returns.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object InstantPayoutFooterLinkConsumer
    : (Pair<I2gMoneyDetailsItem, Unit>) -> Unit {
    override fun invoke(itemWithClick: Pair<I2gMoneyDetailsItem, Unit>) {
        itemWithClick.second
    }
}
