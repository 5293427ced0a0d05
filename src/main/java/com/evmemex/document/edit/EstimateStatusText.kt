/*
 * Looks up the display text for an estimate status in the element's statusList. It returns an
 * empty string when that status has no entry.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Estimate

internal class EstimateStatusText(
    private val element: DocumentComponent.EstimateStatusElement
): (Estimate.Status) -> CharSequence {

    override fun invoke(status: Estimate.Status): CharSequence {
        return element.statusList[status] ?: ""
    }

}
