/*
 * Stores a card's total purchase limits as a Realm record with daily and monthly Long amounts
 * mapped from the same-named keys. It is built like the remaining-limit record and names the
 * read-only total-limit interface.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmCardLimitsPurchasesTotalLimit :
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesTotalLimit,
    RealmModel {
    /**
     * Reading it before assignment throws.
     */
    override lateinit var _id: String

    @SerializedName("daily")
    override var daily: Long = 0L

    @SerializedName("monthly")
    override var monthly: Long = 0L

    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit::class.java
}
