/*
 * Realm-persisted banking details for the money context, exposing the mutable interface while
 * holding concrete Realm types underneath. The partner account, its summary and the debit-card
 * list are reached through delegates, and the protected underscore fields beside them hold the
 * Realm-typed values. Gson keys tie each property to its snake_case JSON name.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmList
import io.realm.RealmModel

open class RealmBankingDetails : MutableI2gMoneyContext.MutableBankingDetails, RealmModel {

    /**
     * Names the read-only interface this entity corresponds to.
     */
    override val immutableInterface: Class<out Entity> = I2gMoneyContext.BankingDetails::class.java

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    @get:SerializedName("partner_bank_account")
    @set:SerializedName("partner_bank_account")
    override var partnerBankAccount:
            I2gMoneyContext.BankingDetails.PartnerBankAccount?
            by realmCasted()

    @get:SerializedName("partner_bank_account_summary")
    @set:SerializedName("partner_bank_account_summary")
    override var partnerBankAccountSummary:
            I2gMoneyContext.BankingDetails.PartnerBankAccountSummary?
            by realmCasted()

    /**
     * Typed as a list of the mutable interface, but the delegate is given RealmDebitCard as its
     * element class.
     */
    @get:SerializedName("debit_cards")
    @set:SerializedName("debit_cards")
    override var debitCards:
            List<MutableI2gMoneyContext.MutableBankingDetails.MutableDebitCard>
            by RealmListDelegate(RealmDebitCard::class, null)

    protected var _partnerBankAccount:
            RealmPartnerBankAccount? = null

    protected var _partnerBankAccountSummary:
            RealmPartnerBankAccountSummary? = null

    protected lateinit var _debitCards:
            RealmList<RealmDebitCard>
}
