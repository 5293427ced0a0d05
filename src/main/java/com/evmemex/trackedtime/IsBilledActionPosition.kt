/*
 * Accepts a view holder paired with an int only when the int equals 8; the holder plays no part in
 * the test.
 */
package com.evmemex.trackedtime

import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.widget.SimpleViewHolder
import io.reactivex.functions.Predicate

internal object IsBilledActionPosition :
        Predicate<Pair<SimpleViewHolder<TrackedTime, ListItemTimeItemBinding>, Int>> {
    override fun test(item: Pair<SimpleViewHolder<TrackedTime, ListItemTimeItemBinding>, Int>): Boolean =
            item.second == 8
}
