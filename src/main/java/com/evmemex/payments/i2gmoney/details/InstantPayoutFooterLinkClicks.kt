/*
 * Maps one adapter row to the link-click stream of its LinkFooter view; the item is paired with
 * the view but then dropped.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.rebar.ui.widgets.payments.LinkFooter
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

class InstantPayoutFooterLinkClicks
    : (AdapterItem2<I2gMoneyDetailsItem>) -> Observable<Unit> {
    // The casts throw unless the delegate is a ComponentView with a LinkFooter, which is what
    // InstantPayoutFooterLinkViewFilter checks.
    override fun invoke(adapterItem: AdapterItem2<I2gMoneyDetailsItem>) =
        adapterItem.viewDelegate.run {
            ((this as ViewDelegate.ComponentView).view as LinkFooter)
                .let { view -> adapterItem.item to view }
                .second
                .linkClicks()
        }
}
