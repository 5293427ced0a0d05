/*
 * Predicate that accepts an adapter item only when its view is a SublineToggle inside a
 * ComponentView.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class CcpInfoClickedViewFilter(private val filter: ((Any?) -> Boolean)?) :
    (AdapterItem2<*>) -> Boolean {

    override fun invoke(adapterItem: AdapterItem2<*>) =
        if (filter != null && !filter.invoke(adapterItem.item)) false
        else adapterItem.viewDelegate.let {
            it is ViewDelegate.ComponentView && it.view is SublineToggle
        }
}
