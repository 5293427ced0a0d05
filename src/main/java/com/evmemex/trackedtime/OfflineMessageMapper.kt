/*
 * Maps any sorting to the same offline incomplete-data warning, regardless of sorting value.
 */
package com.evmemex.trackedtime

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Time
import com.evmemex.invoice2goplus.R

import io.reactivex.functions.Function

object OfflineMessageMapper : Function<Time.Sorting, StringInfo> {
    override fun apply(sorting: Time.Sorting): StringInfo {
            // The sorting argument is ignored.
            return StringInfo(R.string.list_generic_offline_incomplete_data_warning)
    }
}
