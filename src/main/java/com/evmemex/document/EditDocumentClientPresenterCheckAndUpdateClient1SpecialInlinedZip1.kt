/*
 * Combines two Booleans into Unit, discarding both values, so the result depends on neither.
 */
package com.evmemex.document

import io.reactivex.functions.BiFunction

class EditDocumentClientPresenterCheckAndUpdateClient1SpecialInlinedZip1 : BiFunction<Boolean, Boolean, Unit> {
    override fun apply(t1: Boolean, t2: Boolean) = Unit
}
