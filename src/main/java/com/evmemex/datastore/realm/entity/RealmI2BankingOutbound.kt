package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

/**
 * Declared open so Realm can generate its proxy subclass. It carries the outbound total and
 * remaining limits as two nested Realm objects.
 */
open class RealmI2BankingOutbound: MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound, RealmModel {

    /**
     * Has no initializer, so it must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit override var _id: String

    /**
     * Held as the concrete Realm class, while totalLimit below is exposed through realmCasted
     * typed as the mutable interface.
     */
    @Suppress("CanBePrimaryConstructorProperty")
    protected var _totalLimit: RealmOutboundTotalLimit? = null
    @get:SerializedName("total_limit")
    override var totalLimit by realmCasted<MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundTotalLimit>()

    @Suppress("CanBePrimaryConstructorProperty")
    protected var _remainingLimit: RealmOutboundRemainingLimit? = null
    @get:SerializedName("remaining_limit")
    override var remainingLimit by realmCasted<MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundRemainingLimit>()

    /**
     * Names the read-only interface that matches this mutable entity.
     */
    override val immutableInterface: Class<out Entity> = I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound::class.java
}
