/*
 * Realm-stored, Gson-mapped record holding the daily and monthly inbound total limits, shaped like
 * the remaining-limit record but tied to the InboundTotalLimit model type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmInboundTotalLimit : MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundTotalLimit, RealmModel {
    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit::class.java

    override lateinit var _id: String

    /**
     * Both limits start at 0 until Gson or a caller assigns them.
     */
    @SerializedName("daily") override var daily: Long = 0L
    @SerializedName("monthly") override var monthly: Long = 0L
}
