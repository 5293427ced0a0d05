/*
 * True only when the row's item is an UnlinkedCell; the view delegate is never examined, so any
 * view type passes.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.widget.AdapterItem2

internal object UnlinkedAdapterItemFilter
    : (AdapterItem2<I2gMoneyDetailsItem>) -> Boolean {
    override fun invoke(adapterItem: AdapterItem2<I2gMoneyDetailsItem>) =
        adapterItem.item is I2gMoneyDetailsItem.UnlinkedCell
}
