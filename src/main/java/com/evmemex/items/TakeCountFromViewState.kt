/*
 * Takes the first count billables of the state's data; count 3 of 5 gives 3, 10 of 5 gives 5.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.BiFunction

class TakeCountFromViewState<T1 : Int, T2 : BillableItemsList.ViewState, R : List<Billable>> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R = t2.data.take(t1) as R

}
