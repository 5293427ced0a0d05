/*
 * Records the remaining daily deposit limit of a partner bank card as a Realm object keyed by _id,
 * tied to its read-only CardLimitsDepositsRemainingLimit type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmCardLimitsDepositsRemainingLimit :
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary
.MutableI2gBankingCardLimits.MutableCardLimitsDeposits
.MutableCardLimitsDepositsRemainingLimit,
    RealmModel {

    override lateinit var _id: String

    // Starts at 0, so the limit reads as zero when the JSON has no "daily" key.
    @SerializedName("daily")
    override var daily: Long = 0

    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary
            .I2gBankingCardLimits.CardLimitsDeposits
            .CardLimitsDepositsRemainingLimit::class.java
}
