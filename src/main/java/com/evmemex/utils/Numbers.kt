/*
 * Null-tolerant display helpers that treat null as zero.
 */
package com.evmemex.utils

/**
 * Dividing by 100 offsets the percent format's scaling: 7.5 shows as 7.5%.
 */
val Double?.asPercentString: String get() = NumberFormats.PERCENTAGE_TAX_VIEW.format((this ?: 0.0) / 100)

val Double?.asQuantityString: String get() = NumberFormats.QUANTITY_VIEW.format(this ?: 0.0)

val Float?.asInteger: Int get() = this?.toInt() ?: 0
