/*
 * Joins two inputs, cast to lists, into one list cast back to R.
 */
package com.evmemex.items

import io.reactivex.functions.BiFunction

class BillableListsCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
  override fun apply(list1: T1, list2: T2): R = ((list1 as List<*>) + (list2 as List<*>)) as R
}
