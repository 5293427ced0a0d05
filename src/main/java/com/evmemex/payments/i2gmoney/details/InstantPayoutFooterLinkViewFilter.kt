/*
 * Accepts an adapter row when its item passes the optional filter and its view is a LinkFooter
 * inside a ComponentView.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.rebar.ui.widgets.payments.LinkFooter
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class InstantPayoutFooterLinkViewFilter(
    private val filter: ((I2gMoneyDetailsItem) -> Boolean)?
) : (AdapterItem2<I2gMoneyDetailsItem>) -> Boolean {
    /**
     * Elvis binds before &&, so a null filter leaves only the LinkFooter view check to decide.
     */
    override fun invoke(adapterItem: AdapterItem2<I2gMoneyDetailsItem>): Boolean =
        filter?.invoke(adapterItem.item) ?: true &&
                run {
                    val viewDelegate = adapterItem.viewDelegate
                    viewDelegate is ViewDelegate.ComponentView &&
                            viewDelegate.view is LinkFooter
                }
}
