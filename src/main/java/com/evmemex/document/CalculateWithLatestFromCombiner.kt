/*
 * Pairs an edit view state with a document's total payable.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import io.reactivex.functions.BiFunction

class CalculateWithLatestFromCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    /**
     * t1 must be a ViewState and t2 a Document, or the casts throw.
     */
    override fun apply(t1: T1, t2: T2): R =
            (t1 as EditDocumentPaymentRequest.ViewState to (t2 as Document).calculation.totalPayable) as R
}
