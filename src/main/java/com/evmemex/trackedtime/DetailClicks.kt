/*
 * Turns a bound time row into a stream of clicks on its root view, where each click is a Unit.
 */
package com.evmemex.trackedtime

import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal object DetailClicks : (AdapterItem<TrackedTime, ListItemTimeItemBinding>) -> Observable<Unit> {
    override fun invoke(item: AdapterItem<TrackedTime, ListItemTimeItemBinding>): Observable<Unit> =
            item.dataBinding.root.clicks()
}
