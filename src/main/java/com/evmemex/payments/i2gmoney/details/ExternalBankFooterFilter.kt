/*
 * Accepts an adapter item only when the optional item filter is null or passes it, and its
 * delegate is a component view wrapping a LinkFooter.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.rebar.ui.widgets.payments.LinkFooter
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class ExternalBankFooterFilter(private val filter: ((I2gMoneyDetailsItem) -> Boolean)?)
    : (AdapterItem2<I2gMoneyDetailsItem>) -> Boolean {

    override fun invoke(adapterItem: AdapterItem2<I2gMoneyDetailsItem>): Boolean {
        val viewDelegate = adapterItem.viewDelegate
        // The && chain short-circuits, so the view check runs only after the delegate is known to
        // be a ComponentView.
        return (filter == null || filter.invoke(adapterItem.item))
                && viewDelegate is ViewDelegate.ComponentView
                && viewDelegate.view is LinkFooter
    }
}
