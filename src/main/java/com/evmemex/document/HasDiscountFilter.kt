/*
 * Lets a focus/discount pair through only when its DiscountInfo type is anything other than
 * NO_DISCOUNT; the focus half of the pair is not checked.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Discount
import com.evmemex.document.EditDocumentItem.ViewModel
import com.evmemex.widget.DiscountInfo
import io.reactivex.functions.Predicate

object HasDiscountFilter : Predicate<Pair<ViewModel.FocusType, DiscountInfo>> {
    override fun test(it: Pair<ViewModel.FocusType, DiscountInfo>): Boolean =
            it.second.type != Discount.DiscountType.NO_DISCOUNT
}
