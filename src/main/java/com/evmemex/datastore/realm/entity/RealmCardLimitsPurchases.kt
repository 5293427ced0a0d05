/*
 * Stores a card's purchase limits as a Realm record linking a total-limit child and a
 * remaining-limit child. Both public properties are typed as the mutable model interfaces and
 * delegate to realmCasted(). Protected fields typed as the concrete Realm classes are declared
 * beside them. immutableInterface names the read-only counterpart interface.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmCardLimitsPurchases :
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases,
    RealmModel {
    @get:SerializedName("total_limit")
    @set:SerializedName("total_limit")
    override var totalLimit: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesTotalLimit? by realmCasted()

    @get:SerializedName("remaining_limit")
    @set:SerializedName("remaining_limit")
    override var remainingLimit: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesRemainingLimit? by realmCasted()

    /**
     * Must be assigned before it is read, since lateinit access before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    /**
     * Starts null, so a purchase-limits record can exist with no total limit attached.
     */
    protected var _totalLimit: RealmCardLimitsPurchasesTotalLimit? = null

    protected var _remainingLimit: RealmCardLimitsPurchasesRemainingLimit? = null

    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases::class.java
}
