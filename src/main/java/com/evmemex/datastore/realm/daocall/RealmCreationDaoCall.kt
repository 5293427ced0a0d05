/*
 * Wraps a transaction call and adds the id of the record it creates; execution and chaining all go
 * to that transaction.
 */
package com.evmemex.datastore.realm.daocall

import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

import io.reactivex.Scheduler

class RealmCreationDaoCall(override val createdId: String, val transaction: TransactionDaoCall) : CreationDaoCall<String> {
    /**
     * Reuses the wrapped transaction's id, so the creation call and its transaction share one
     * identity.
     */
    override val id: String = transaction.id

    override fun async(scheduler: Scheduler) = transaction.async(scheduler)
    override fun sync() = transaction.sync()
    override fun combineWith(other: TransactionDaoCall) = transaction.combineWith(other)
    override fun <T> then(other: QueryDaoCall<T>) = transaction.then(other)
}
