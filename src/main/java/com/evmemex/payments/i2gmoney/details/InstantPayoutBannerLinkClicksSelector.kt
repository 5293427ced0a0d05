/*
 * Returns the link-click stream of an adapter item whose delegate is a component view wrapping a
 * PaymentBannerCell.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.data.I2gMoneyDetailsItem
import com.evmemex.rebar.ui.widgets.payments.PaymentBannerCell
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

class InstantPayoutBannerLinkClicksSelector
    : (AdapterItem2<I2gMoneyDetailsItem>) -> Observable<*> {

    override fun invoke(item: AdapterItem2<I2gMoneyDetailsItem>): Observable<*> {
        // Both casts are unchecked, so a delegate or view of any other type throws
        // ClassCastException.
        return ((item.viewDelegate as ViewDelegate.ComponentView).view
                as PaymentBannerCell).linkClicks()
    }
}
