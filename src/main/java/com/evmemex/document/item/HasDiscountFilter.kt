/*
 * Lets a focus-and-discount pair through only when its discount type is not NO_DISCOUNT; the focus
 * type is ignored.
 */
package com.evmemex.document.item

import com.evmemex.datastore.model.Discount
import com.evmemex.widget.DiscountInfo

object HasDiscountFilter: (Pair<DocumentItemView.FocusType, DiscountInfo>) -> Boolean {
    override fun invoke(focusAndDiscount: Pair<DocumentItemView.FocusType, DiscountInfo>): Boolean =
        focusAndDiscount.second.type != Discount.DiscountType.NO_DISCOUNT
}
