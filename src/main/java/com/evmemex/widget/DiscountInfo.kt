package com.evmemex.widget

import com.evmemex.datastore.model.Discount

/**
 * Immutable value pairing a discount type with an amount and a percent.
 */
data class DiscountInfo(val type: Discount.DiscountType, val amount: Long, val percent: Double)
