/*
 * Function object building a new Time.Sorting from its no-argument constructor on each call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.Time

internal object TrackedTimeSortingBilledDefault : () -> Time.Sorting {
    override fun invoke(): Time.Sorting = Time.Sorting()
}
