/*
 * Maps a click, paired with the row it came from, to that row's TrackedTime and its holder's
 * layout position.
 */
package com.evmemex.trackedtime

import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.widget.AdapterItem
import io.reactivex.functions.Function

internal object DetailClickPosition :
        Function<Pair<AdapterItem<TrackedTime, ListItemTimeItemBinding>, Unit>, Pair<TrackedTime, Int>> {
    /**
     * The Unit half of the pair is ignored, and layoutPosition is read when apply runs.
     */
    override fun apply(item: Pair<AdapterItem<TrackedTime, ListItemTimeItemBinding>, Unit>): Pair<TrackedTime, Int> =
            with(item.first) { this.item to holder.layoutPosition }
}
