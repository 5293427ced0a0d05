/*
 * Realm-stored, Gson-mapped leaf record holding the daily and monthly inbound remaining limits,
 * linked through immutableInterface to its read-only model type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmInboundRemainingLimit : MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundRemainingLimit, RealmModel {
    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit::class.java

    /**
     * Gson keeps the field name _id here, with no "local_id" mapping; reading it while unset
     * throws.
     */
    override lateinit var _id: String

    @SerializedName("daily") override var daily: Long = 0L
    @SerializedName("monthly") override var monthly: Long = 0L
}
