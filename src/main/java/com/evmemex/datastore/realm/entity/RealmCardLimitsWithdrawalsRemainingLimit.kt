/*
 * Realm-persisted, mutable record of the remaining daily and monthly card withdrawal limits for a
 * partner bank account, which Gson fills from the JSON key on each field.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmCardLimitsWithdrawalsRemainingLimit :
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsRemainingLimit,
    RealmModel {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException. Both amounts start at 0 until set.
     */
    override lateinit var _id: String

    @SerializedName("daily")
    override var daily: Long = 0

    @SerializedName("monthly")
    override var monthly: Long = 0

    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit::class.java
}
