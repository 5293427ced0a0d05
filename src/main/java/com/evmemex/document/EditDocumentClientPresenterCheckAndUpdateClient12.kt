/*
 * Maps any value to Unit and discards the value, so only the emission remains.
 */
package com.evmemex.document

import io.reactivex.functions.Function

object EditDocumentClientPresenterCheckAndUpdateClient12 : Function<Any, Unit> {
    override fun apply(t: Any) = t.let {}
}
