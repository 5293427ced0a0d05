/*
 * Lets only Expense billables through an Rx filter; every other billable kind is rejected.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Expense
import io.reactivex.functions.Predicate

object ExpensePredicate : Predicate<Billable> {

    override fun test(billable: Billable): Boolean = billable is Expense

}
