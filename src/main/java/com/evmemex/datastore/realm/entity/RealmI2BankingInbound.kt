/*
 * Realm row for the inbound side of a partner bank account summary, linking to separate
 * total-limit and remaining-limit rows. Each limit is exposed as its mutable interface type, while
 * a delegate reads and writes a protected field of the concrete Realm class.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey

open class RealmI2BankingInbound: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound, RealmModel {
    override val immutableInterface: Class<out Entity> = I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound::class.java

    @PrimaryKey
    override lateinit var _id: String

    // Backed by _totalLimit
    @get:SerializedName("total_limit")
    @set:SerializedName("total_limit")
    override var totalLimit: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundTotalLimit? by realmCasted()

    /**
     * Declared with the concrete Realm class because Realm stores links only to model classes, not
     * to interface types; null means no linked row.
     */
    protected var _totalLimit: RealmInboundTotalLimit? = null


    // Backed by _remainingLimit
    @get:SerializedName("remaining_limit")
    @set:SerializedName("remaining_limit")
    override var remainingLimit: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundRemainingLimit? by realmCasted()

    protected var _remainingLimit: RealmInboundRemainingLimit? = null
}
