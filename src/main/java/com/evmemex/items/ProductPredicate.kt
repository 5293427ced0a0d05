/*
 * Lets only Product billables through an Rx filter; every other billable kind is rejected.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Product
import io.reactivex.functions.Predicate

object ProductPredicate : Predicate<Billable> {

    override fun test(billable: Billable): Boolean = billable is Product

}
