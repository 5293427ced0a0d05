/*
 * Pairs every incoming character sequence, unchanged, with the same fixed number placed first.
 */
package com.evmemex.document.edit

import io.reactivex.functions.Function

internal object CharSequenceToCountPair : Function<CharSequence, Pair<Int, CharSequence>> {

    override fun apply(note: CharSequence) = 63665 to note

}
