/*
 * Stores a card's withdrawal limits as a Realm record, built like the purchase limits with a total
 * child and a remaining child. Each child is exposed through a nullable mutable-interface property
 * delegated to realmCasted(). Protected fields beside them are typed as the concrete Realm
 * withdrawal-limit classes. immutableInterface maps the record to the read-only withdrawal-limits
 * interface.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmCardLimitsWithdrawals :
    MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals,
    RealmModel {
    @get:SerializedName("total_limit")
    @set:SerializedName("total_limit")
    override var totalLimit: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsTotalLimit? by realmCasted()

    @get:SerializedName("remaining_limit")
    @set:SerializedName("remaining_limit")
    override var remainingLimit: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsRemainingLimit? by realmCasted()

    override lateinit var _id: String

    /**
     * Typed as the concrete Realm class, not the interface, and starts null, so the record can be
     * stored without a total limit.
     */
    protected var _totalLimit: RealmCardLimitsWithdrawalsTotalLimit? = null

    protected var _remainingLimit: RealmCardLimitsWithdrawalsRemainingLimit? = null

    /**
     * Holds a Class object of the read-only interface, not an instance of it.
     */
    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals::class.java
}
