/*
 * Stores a card's remaining purchase allowance as a Realm record with daily and monthly Long
 * amounts, which Gson maps from the same-named JSON keys. It implements the mutable model
 * interface, and immutableInterface names its read-only counterpart.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmCardLimitsPurchasesRemainingLimit :
        MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesRemainingLimit,
        RealmModel {
    override lateinit var _id: String

    @SerializedName("daily")
    override var daily: Long = 0L

    /**
     * Keeps its initial 0 when the payload has no "monthly" key.
     */
    @SerializedName("monthly")
    override var monthly: Long = 0L

    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit::class.java
}
