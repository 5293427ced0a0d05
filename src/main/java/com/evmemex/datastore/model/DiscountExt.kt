/*
 * Converts a discount into the widget's DiscountInfo. A null amount or percentage becomes zero,
 * and a null discount stays null.
 */
package com.evmemex.datastore.model

import com.evmemex.widget.DiscountInfo

fun Discount?.toDiscountInfo(): DiscountInfo? {
    return this?.let {
        DiscountInfo(
            type = type,
            amount = amount.orZero(),
            percent = percentage.orZero()
        )
    }
}

internal fun Long?.orZero(): Long = this ?: 0L

internal fun Double?.orZero(): Double = this ?: 0.0
