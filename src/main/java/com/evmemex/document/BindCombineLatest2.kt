/*
 * Concatenates three list arguments into one list, in argument order, as an RxJava three-input
 * combiner.
 */
package com.evmemex.document

import io.reactivex.functions.Function3

class BindCombineLatest2<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    /**
     * Each argument must really be a List, or the cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3): R =
        ((t1 as List<Any?>) + (t2 as List<Any?>) + (t3 as List<Any?>)) as R
}
