/*
 * Ignores its Unit input and always returns the IsAttachmentTracker singleton.
 */
package com.evmemex.document.actions

internal object IsAttachmentTrackerProvider : (Unit) -> ((MutableMap<String, Any>) -> Unit) {
    override fun invoke(unit: Unit) : (MutableMap<String, Any>) -> Unit = IsAttachmentTracker
}
