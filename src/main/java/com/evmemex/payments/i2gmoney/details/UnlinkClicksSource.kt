/*
 * Maps an adapter item to its unlink clicks, each as Unit; the item's delegate must be a
 * ComponentView holding a LinkedStateCell, else ClassCastException.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.rebar.ui.widgets.payments.LinkedStateCell
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

import io.reactivex.Observable

class UnlinkClicksSource :
    ((AdapterItem2<*>) -> Observable<Unit>) {

    override fun invoke(item: AdapterItem2<*>): Observable<Unit> {
        val stateCell = item.viewDelegate as ViewDelegate.ComponentView
        return (stateCell.view as LinkedStateCell
        ).unlinkClicks().map {
            Unit
        }
    }

}
