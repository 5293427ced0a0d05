/*
 * Writable discount whose type, percentage and amount can all be reassigned.
 */
package com.evmemex.datastore.model

interface MutableDiscount: Discount, MutableEntity {
    override var type: Discount.DiscountType
    override var percentage: Double?
    override var amount: Long?
}
