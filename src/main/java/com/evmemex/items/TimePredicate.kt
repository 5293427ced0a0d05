/*
 * Lets only Time billables through an Rx filter; others are rejected.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Time
import io.reactivex.functions.Predicate

object TimePredicate : Predicate<Billable> {

    override fun test(billable: Billable): Boolean = billable is Time

}
