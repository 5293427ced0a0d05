/*
 * Combines four emitted values, each cast to Boolean, into one copy-options object, in the order
 * the four sources are given.
 */
package com.evmemex.document

import com.evmemex.js.JS
import io.reactivex.functions.Function4

class CopyDocumentOptionsCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {
    /**
     * A non-Boolean input throws ClassCastException, and R must be that options type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R =
        JS.Yakka.CopyDocumentOptions(
            t1 as Boolean,
            t2 as Boolean,
            t3 as Boolean,
            t4 as Boolean
        ) as R
}
