/*
 * Tags a DiscountInfo with the MARKUP focus type, the counterpart of DiscountFocusMapper, so both
 * produce the same pair shape.
 */
package com.evmemex.document

import com.evmemex.document.EditDocumentItem.ViewModel
import com.evmemex.widget.DiscountInfo
import io.reactivex.functions.Function

object MarkupFocusMapper : Function<DiscountInfo, Pair<ViewModel.FocusType, DiscountInfo>> {
    override fun apply(it: DiscountInfo): Pair<ViewModel.FocusType, DiscountInfo> =
            Pair(ViewModel.FocusType.MARKUP, it)
}
