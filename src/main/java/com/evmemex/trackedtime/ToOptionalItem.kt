/*
 * Takes a view holder paired with an int, ignores the int, and wraps the holder's current
 * TrackedTime in an Optional using toOptional.
 */
package com.evmemex.trackedtime

import com.evmemex.app.databinding.ListItemTimeItemBinding
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional
import com.evmemex.widget.SimpleViewHolder

internal object ToOptionalItem :
        (Pair<SimpleViewHolder<TrackedTime, ListItemTimeItemBinding>, Int>) -> Optional<TrackedTime> {
    override fun invoke(item: Pair<SimpleViewHolder<TrackedTime, ListItemTimeItemBinding>, Int>):
            Optional<TrackedTime> = item.first.item.toOptional()
}
