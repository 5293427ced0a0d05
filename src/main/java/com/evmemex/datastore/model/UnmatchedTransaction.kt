package com.evmemex.datastore.model

import com.evmemex.tracking.Trackable
import java.util.Currency
import java.util.Date

interface UnmatchedTransaction : Entity, Trackable {

    var client: Client?

    fun getTransactionGuid(): String
    fun getTotalAmount(): Long
    fun getUnmatchedAmount(): Long
    fun getCurrency(): Currency
    fun getClientId(): String
    fun getCreatedTimestamp(): Date

    /**
     * The companion supplies EntityCreator behaviour by delegating to EntityClassInfoEntityCreator
     * for this interface.
     */
    companion object : EntityCreator<UnmatchedTransaction, MutableUnmatchedTransaction> by
    EntityClassInfoEntityCreator(UnmatchedTransaction::class)
}
