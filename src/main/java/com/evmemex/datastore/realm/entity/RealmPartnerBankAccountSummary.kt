/*
 * Stores a summary of a partner bank account as a Realm model implementing the mutable summary
 * interface: available and pending balances, a payout-limit flag, and four nested sections for
 * processing time, inbound ACH, outbound ACH and card limits. Each nested section is a protected
 * nullable field of a concrete Realm entity type, paired with a public property of the interface
 * type that delegates through realmCasted.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmPartnerBankAccountSummary : MutablePartnerBankAccountSummary, RealmModel {

    override val immutableInterface: Class<out Entity> = I2gMoneyContext.BankingDetails.PartnerBankAccountSummary::class.java

    /**
     * Both balances are Long values that start at zero; the code does not show their unit.
     */
    @SerializedName("available") override var availableBalance: Long = 0
    @SerializedName("pending") override var pendingBalance: Long = 0
    @SerializedName("payout_limit_hit") override var isPayLimitHit: Boolean = false
    /**
     * Realm stores the concrete RealmBankingProcessingTime type, while callers see only the
     * interface type through the delegated property below. The same field-plus-property pairing
     * repeats for inbound, outbound and card limits.
     */
    protected var _bankingProcessingTimeDay: RealmBankingProcessingTime? = null
    @get:SerializedName("processing_time_in_days") @set:SerializedName("processing_time_in_days")
    override var bankingProcessingTimeDay: MutablePartnerBankAccountSummary.MutableBankingProcessingTime?
        by realmCasted()
    protected var _bankingInbound: RealmI2BankingInbound? = null
    @get:SerializedName("ach_inbound") @set:SerializedName("ach_inbound")
    override var bankingInbound: MutablePartnerBankAccountSummary.MutableI2gBankingInbound?
        by realmCasted()
    protected var _bankingOutbound: RealmI2BankingOutbound? = null
    @get:SerializedName("ach_outbound") @set:SerializedName("ach_outbound")
    override var bankingOutbound: MutablePartnerBankAccountSummary.MutableI2gBankingOutbound?
        by realmCasted()
    protected var _bankingCardLimits: RealmI2gBankingCardLimits? = null
    @get:SerializedName("card_limits") @set:SerializedName("card_limits")
    override var bankingCardLimits: MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits?
        by realmCasted()
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    override lateinit var _id: String
}
