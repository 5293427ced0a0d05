/*
 * Picks the tracking extras for an attachment; every attachment gets RetrieveFileTrackingExtras,
 * whatever its fields.
 */
package com.evmemex.document.actions

internal object RetrieveFileTrackingSelector : (PagerItem.Attachment) -> (MutableMap<String, Any>) -> Unit {
    override fun invoke(item: PagerItem.Attachment): (MutableMap<String, Any>) -> Unit = RetrieveFileTrackingExtras
}
