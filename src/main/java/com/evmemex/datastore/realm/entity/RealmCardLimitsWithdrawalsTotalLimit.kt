/*
 * Realm-persisted, mutable record of the total daily and monthly card withdrawal limits, with the
 * same two JSON keys and the same shape as the remaining-limit entity.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmCardLimitsWithdrawalsTotalLimit :
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsTotalLimit,
    RealmModel {

    override lateinit var _id: String

    @SerializedName("daily")
    override var daily: Long = 0

    @SerializedName("monthly")
    override var monthly: Long = 0

    /**
     * Links this Realm class to the read-only TotalLimit model type it implements.
     */
    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit::class.java
}
