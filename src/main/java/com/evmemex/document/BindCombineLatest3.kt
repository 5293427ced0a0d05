/*
 * Joins three incoming lists end to end, first then second then third, for an RxJava three-source
 * combine.
 */
package com.evmemex.document

import io.reactivex.functions.Function3

class BindCombineLatest3<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {
    /**
     * The result is typed as R only by cast, so R should be a List type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3): R =
        ((t1 as List<Any?>) + (t2 as List<Any?>) + (t3 as List<Any?>)) as R
}
