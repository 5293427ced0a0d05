/*
 * Stores a card's daily total deposit limit as a Realm record that Gson can fill. The Long stays 0
 * when the JSON has no "daily" key. It implements the mutable model interface and names its
 * read-only counterpart.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmCardLimitsDepositsTotalLimit :
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsTotalLimit,
    RealmModel {
    override lateinit var _id: String

    @SerializedName("daily")
    override var daily: Long = 0L

    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit::class.java
}
