/*
 * Turns a suggested-address row into a stream of clicks on its address label. The cast throws for
 * any other binding, so items must pass the address click filter first.
 */
package com.evmemex.page

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSuggestedAddressBinding
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal object AddressFieldControllerAddressClicks : (AdapterItem<Any, ViewDataBinding>) -> Observable<*> {
    override fun invoke(adapterItem: AdapterItem<Any, ViewDataBinding>): Observable<*> =
        (adapterItem.dataBinding as ListItemSuggestedAddressBinding).addressLabel.clicks()
}
