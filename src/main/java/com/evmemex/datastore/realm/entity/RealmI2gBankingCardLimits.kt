/*
 * Realm-backed entity holding a partner bank account's card limits, with separate nested objects
 * for deposits, purchases and withdrawals. Each limit is stored in a protected field of its
 * concrete Realm class. It is exposed through a realmCasted property typed as the matching mutable
 * interface, and the JSON key is declared on that property's getter. immutableInterface ties the
 * entity to its read-only counterpart.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmI2gBankingCardLimits: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits, RealmModel {

    /**
     * Must be set before any read, since lateinit gives it no default.
     */
    lateinit override var _id: String

    @Suppress("CanBePrimaryConstructorProperty")
    protected var _deposits: RealmCardLimitsDeposits? = null
    @get:SerializedName("deposits")
    override var deposits by realmCasted<MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits>()

    @Suppress("CanBePrimaryConstructorProperty")
    protected var _purchases: RealmCardLimitsPurchases? = null
    @get:SerializedName("purchases")
    override var purchases by realmCasted<MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases>()

    /**
     * Kept as the Realm class, unlike withdrawals below, which is typed as the interface.
     */
    @Suppress("CanBePrimaryConstructorProperty")
    protected var _withdrawals: RealmCardLimitsWithdrawals? = null
    @get:SerializedName("withdrawals")
    override var withdrawals by realmCasted<MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals>()

    override val immutableInterface: Class<out Entity> = I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits::class.java
}
