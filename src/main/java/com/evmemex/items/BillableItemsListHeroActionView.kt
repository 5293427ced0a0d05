/*
 * Exposes the action TextView of the billable-time section header binding to callers.
 */
package com.evmemex.items

import android.widget.TextView
import com.evmemex.app.databinding.IncludeSectionHeaderBillableTimeBinding

object BillableItemsListHeroActionView : (IncludeSectionHeaderBillableTimeBinding) -> TextView {
    override fun invoke(binding: IncludeSectionHeaderBillableTimeBinding) = binding.action
}
