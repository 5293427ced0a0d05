/*
 * For each (enabled, transaction) pair it returns the email observable, with every emitted email
 * mapped into an (enabled, email, transaction) triple by PaypalGlobalTripleMapper.
 */
package com.evmemex.payments

import com.evmemex.datastore.TransactionDaoCall
import io.reactivex.Observable
import io.reactivex.functions.Function

class PaypalGlobalCombiner(private val emailObservable: Observable<String>) : Function<Pair<Boolean, TransactionDaoCall?>, Observable<Triple<Boolean, String?, TransactionDaoCall?>>> {
    override fun apply(pair: Pair<Boolean, TransactionDaoCall?>): Observable<Triple<Boolean, String?, TransactionDaoCall?>> {
        val (enabled, transaction) = pair
        return emailObservable.map(PaypalGlobalTripleMapper(enabled, transaction))
    }
}
