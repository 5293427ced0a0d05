/*
 * Realm-persisted processing-time range for a partner bank account summary, kept as a lower and an
 * upper integer bound.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext

import io.realm.RealmModel

open class RealmBankingProcessingTime : MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableBankingProcessingTime, RealmModel {

    override val immutableInterface: Class<out Entity> = I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime::class.java

    override lateinit var _id: String

    /**
     * The JSON keys "min" and "max" fill lowerBound and upperBound, and both start at 0 when a key
     * is absent.
     */
    @SerializedName("min")
    override var lowerBound: Int = 0

    @SerializedName("max")
    override var upperBound: Int = 0
}
