/*
 * Stores one partner bank account as a Realm model that also implements the mutable
 * banking-details interface, with Gson JSON keys on its fields. Name, routing number and account
 * number default to empty strings, while the currency is typed as java.util.Currency and obtained
 * through the realmCurrency delegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccount
import com.evmemex.datastore.realm.realmCurrency
import io.realm.RealmModel
import java.util.Currency

open class RealmPartnerBankAccount : MutablePartnerBankAccount, RealmModel {

    override val immutableInterface: Class<out Entity> = I2gMoneyContext.BankingDetails.PartnerBankAccount::class.java

    @SerializedName("name") override var name: String = ""
    @SerializedName("routing_number") override var routingNumber: String = ""
    @SerializedName("account_number") override var accountNumber: String = ""
    /**
     * A plain String field declared next to the Currency-typed property, since Realm persists
     * strings but not Currency objects.
     */
    var _currency: String = ""
    @get:SerializedName("currency") @set:SerializedName("currency") override var currency: Currency
        by realmCurrency()
    /**
     * Being lateinit, the id must be assigned before any read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String
}
