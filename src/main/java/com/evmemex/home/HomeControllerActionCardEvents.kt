/*
 * Maps clicks on a bound action card's educational panel to card events, each carrying the card
 * item's data.
 */
package com.evmemex.home

import com.evmemex.app.databinding.ListItemActionCardBinding
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

internal object HomeControllerActionCardEvents : Function1<AdapterItem<HomeItem, *>, Observable<HomeEvent.ActionCardEvent>> {
    override operator fun invoke(adapterItem: AdapterItem<HomeItem, *>): Observable<HomeEvent.ActionCardEvent> {
        // The casts fail unless the item is an ActionCardItem bound to ListItemActionCardBinding.
        val data = (adapterItem.item as HomeItem.ActionCardItem).data
        val dataBinding = adapterItem.dataBinding as ListItemActionCardBinding

        // Positive clicks become Action and negative clicks become Dismiss, merged into one stream
        // in click order.
        return Observable.merge(
                dataBinding.educationalPanel.positiveClicks()
                        .map { HomeEvent.ActionCardEvent.Action(data) },
                dataBinding.educationalPanel.negativeClicks()
                        .map { HomeEvent.ActionCardEvent.Dismiss(data) })
    }
}
