/*
 * Maps a suggested-address row to clicks on its distance arrow, kept apart from label clicks on
 * the same row. The cast throws for other bindings, so items must pass the distance click filter
 * first.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSuggestedAddressBinding
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal object AddressFieldControllerDistanceClicks : (AdapterItem<Any, ViewDataBinding>) -> Observable<*> {
    override fun invoke(adapterItem: AdapterItem<Any, ViewDataBinding>): Observable<*> =
        (adapterItem.dataBinding as ListItemSuggestedAddressBinding).distanceArrow.clicks()
}
