/*
 * Returns the adapterItemId of the TrackedTime at the given position; a position outside the list
 * throws.
 */
package com.evmemex.trackedtime

import com.evmemex.datastore.model.TrackedTime
import com.evmemex.widget.adapterItemId

internal object AdapterItemId : (List<TrackedTime>, Int) -> Long {
    override fun invoke(items: List<TrackedTime>, pos: Int): Long =
            items[pos].adapterItemId
}
