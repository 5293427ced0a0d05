/*
 * Declares a trackable entity holding a transaction guid, total and unmatched amounts, currency,
 * client link and creation time; its companion delegates entity creation to
 * EntityClassInfoEntityCreator.
 */
package com.evmemex.datastore.model

import com.evmemex.tracking.Trackable
import java.util.Currency
import java.util.Date

interface UnmatchedTransaction : Entity, Trackable {

    var client: Client?

    val transactionGuid: String
    val totalAmount: Long
    val unmatchedAmount: Long
    val currency: Currency
    val clientId: String
    val createdTimestamp: Date

    companion object : EntityCreator<UnmatchedTransaction, MutableUnmatchedTransaction> by
    EntityClassInfoEntityCreator(UnmatchedTransaction::class)
}
