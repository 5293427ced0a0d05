/*
 * Sets a discount's type and keeps only the value that matches that type.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.MutableDiscount

internal class DiscountDefaults(private val discountType: Discount.DiscountType, private val discountAmount: Long?, private val discountPercent: Double?) : (MutableDiscount) -> Unit {
    override fun invoke(discount: MutableDiscount) {
        discount.type = discountType
        // For example, AMOUNT with amount 500 and percent 10.0 stores amount 500 and percentage
        // null; PERCENTAGE does the opposite.
        discount.amount = if (discountType == Discount.DiscountType.AMOUNT) discountAmount else null
        discount.percentage = if (discountType == Discount.DiscountType.PERCENTAGE) discountPercent else null
    }
}
