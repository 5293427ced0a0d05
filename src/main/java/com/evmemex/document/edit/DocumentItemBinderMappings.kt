package com.evmemex.document.edit

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Estimate

/**
 * Spinner entries of a [DocumentComponent.SpinnerElement] are string resource ids; each shows its text.
 */
internal object SpinnerItemMapping : (Int) -> CharSequence {
    override fun invoke(resId: Int): CharSequence = StringInfo(resId)
}

/**
 * Shows each estimate status with the label the element carries for it.
 */
internal class SpinnerStatusMapping(
    private val element: DocumentComponent.EstimateStatusElement
) : (Estimate.Status) -> CharSequence {
    override fun invoke(status: Estimate.Status): CharSequence = element.statusList[status] ?: ""
}
