/*
 * Returns the toggleChanged() stream of the SublineToggle held by an adapter item's view delegate.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.rebar.ui.components.toggle.SublineToggle
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

class CcpChangedToggleStream : (AdapterItem2<*>) -> Observable<*> {

    /**
     * The casts throw ClassCastException unless the delegate is a ComponentView wrapping a
     * SublineToggle, which CcpChangedViewFilter checks.
     */
    override fun invoke(adapterItem: AdapterItem2<*>) =
        adapterItem.viewDelegate.let {
            (it as ViewDelegate.ComponentView).view as SublineToggle
        }.let {
            Pair(adapterItem.item, it)
        }.second.toggleChanged()
}
