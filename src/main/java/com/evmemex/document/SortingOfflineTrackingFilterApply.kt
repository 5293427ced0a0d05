/*
 * Fills a tracking map with the sorting's extra fields from the presenter, then adds an offline
 * flag.
 */
package com.evmemex.document

import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.tracking.InputIdentifier

class SortingOfflineTrackingFilterApply(private val presenter: DocumentList.Presenter, private val sorting: DocumentSorting, private val isOnline: Boolean) : (MutableMap<String, Any>) -> Unit {
    override fun invoke(trackAction: MutableMap<String, Any>) {
        with(presenter) { sorting.toExtraTracking(trackAction) }
        // Written last, so it replaces any offline value the presenter may have put in.
        trackAction[InputIdentifier.ExtraData.IS_OFFLINE.trackingValue] = !isOnline
    }
}
