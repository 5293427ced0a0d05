package com.evmemex.datastore.model

import com.evmemex.widget.DiscountInfo

/**
 * A null discount gives null; a null amount or percentage becomes zero.
 */
fun Discount?.toDiscountInfo(): DiscountInfo? {
    return this?.let {
        DiscountInfo(
            type = type,
            amount = amount.orZero(),
            percentage = percentage.orZero()
        )
    }
}
