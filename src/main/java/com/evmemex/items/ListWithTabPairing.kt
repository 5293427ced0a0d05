/*
 * Combines a billable list with a view state into that list paired with the state's current tab.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import io.reactivex.functions.BiFunction

class ListWithTabPairing<T1 : List<Billable>, T2 : BillableItemsList.ViewState, R : Pair<List<Billable>, BillableItemsList.Tabs>> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R = (t1 to t2.tab) as R

}
