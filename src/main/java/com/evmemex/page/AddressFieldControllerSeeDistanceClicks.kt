/*
 * Turns the location-permission row into a stream of clicks anywhere on that row, using its root
 * view. The cast expects the no-permission binding, so items must pass the see-distance filter
 * first.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSuggestedAddressNoPermissionBinding
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal object AddressFieldControllerSeeDistanceClicks : (AdapterItem<Any, ViewDataBinding>) -> Observable<*> {
    override fun invoke(adapterItem: AdapterItem<Any, ViewDataBinding>): Observable<*> =
        (adapterItem.dataBinding as ListItemSuggestedAddressNoPermissionBinding).root.clicks()
}
