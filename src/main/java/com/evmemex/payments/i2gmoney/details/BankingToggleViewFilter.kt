/*
 * Accepts an adapter row for banking toggle handling when its item passes the optional filter and
 * its view is a SublineToggle in a ComponentView.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class BankingToggleViewFilter(
    private val filter: ((I2gMoneyDetailsItem) -> Boolean)?
) : (AdapterItem2<I2gMoneyDetailsItem>) -> Boolean {
    /**
     * With a null filter the elvis yields true, so only the view type check remains.
     */
    override fun invoke(adapterItem: AdapterItem2<I2gMoneyDetailsItem>): Boolean =
        filter?.invoke(adapterItem.item) ?: true &&
                run {
                    val viewDelegate = adapterItem.viewDelegate
                    viewDelegate is ViewDelegate.ComponentView &&
                            viewDelegate.view is SublineToggle
                }
}
