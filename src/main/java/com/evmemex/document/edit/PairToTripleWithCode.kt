/*
 * Inserts the fixed integer code 63664 between the pair's string and its text, keeping their
 * order.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Function

object PairToTripleWithCode :Function<Pair<String, CharSequence>, Triple<String, Int, CharSequence>> {
    override fun apply(pair: Pair<String, CharSequence>) = Triple(pair.first, 63664, pair.second)
}
