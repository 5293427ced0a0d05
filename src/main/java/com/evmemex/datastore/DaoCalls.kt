@file:JvmName("DaoCallKt")

package com.evmemex.datastore

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

fun TransactionDaoCall.asyncSubscribe(scheduler: Scheduler = defaultScheduler()): Disposable {
    // This subscribes without success or error handlers.
    return async(scheduler).subscribe()
}

operator fun TransactionDaoCall?.plus(other: TransactionDaoCall): TransactionDaoCall {
    // if `this` is null, `other` is returned as is
    return this?.combineWith(other) ?: other
}

operator fun <T : Any> TransactionDaoCall?.plus(other: QueryDaoCall<T>): QueryDaoCall<T> {
    // if `this` is null, `other` is returned as is
    return this?.then(other) ?: other
}

fun Collection<TransactionDaoCall>.merge(): TransactionDaoCall? {
    // An empty collection gives null. When combineWith returns null, the accumulated call is
    // dropped and next takes its place.
    return fold(null) { acc: TransactionDaoCall?, next: TransactionDaoCall ->
        acc?.combineWith(next) ?: next
    }
}
