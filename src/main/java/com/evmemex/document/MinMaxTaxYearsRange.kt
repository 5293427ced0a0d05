/*
 * Lists years from the pair's second value down to its first: (1, 3) gives [3, 2, 1].
 */
package com.evmemex.document

object MinMaxTaxYearsRange : (Pair<Int, Int>) -> List<Int> {
    override fun invoke(minMaxYears: Pair<Int, Int>) = minMaxYears.second.downTo(minMaxYears.first).toList()
}
