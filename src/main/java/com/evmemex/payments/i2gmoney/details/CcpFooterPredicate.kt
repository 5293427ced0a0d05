/*
 * Matches only LinkFooter items whose footer type is CCP; every other item or footer type yields
 * false.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem

internal object CcpFooterPredicate : (I2gMoneyDetailsItem) -> Boolean {
    override fun invoke(item: I2gMoneyDetailsItem): Boolean {
        return item is I2gMoneyDetailsItem.LinkFooter && item.type == I2gMoneyDetailsItem.LinkFooter.FooterType.CCP
    }
}
