/*
 * Turns a bound abandoned-invoice card into a stream of Action events: each click on the card's
 * educational panel emits one Action carrying the card item's data.
 */
package com.evmemex.home

import com.evmemex.app.databinding.ListItemAbandonedInvoiceCardBinding
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

internal object HomeControllerAbandonedInvoiceCardEvents : Function1<AdapterItem<HomeItem, *>, Observable<HomeEvent.AbandonedInvoiceEvent.Action>> {
    override operator fun invoke(adapterItem: AdapterItem<HomeItem, *>): Observable<HomeEvent.AbandonedInvoiceEvent.Action> {
        // Both casts throw ClassCastException unless the item is an AbandonedInvoiceCardItem bound
        // to ListItemAbandonedInvoiceCardBinding.
        val data = (adapterItem.item as HomeItem.AbandonedInvoiceCardItem).data
        val dataBinding = adapterItem.dataBinding as ListItemAbandonedInvoiceCardBinding

        return dataBinding.educationalPanel.cardClicks()
                .map { HomeEvent.AbandonedInvoiceEvent.Action(data) }
    }
}
