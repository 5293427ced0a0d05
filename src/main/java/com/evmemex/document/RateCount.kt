/*
 * Counts the rates in each emitted list; an empty list yields zero.
 */
package com.evmemex.document

import com.evmemex.document.EditTaxDetails.Rate

import io.reactivex.functions.Function

internal object RateCount : Function<List<Rate>, Int>  {
    override fun apply(t: List<Rate>): Int = t.count()
}
