/*
 * Stores a document's payment transactions and deposit transactions as two Realm lists. Each list
 * sits behind a RealmListDelegate that exposes it as a MutableList of the mutable transaction
 * interface. The protected RealmList fields hold the concrete Realm classes while the public
 * properties are typed by interface, and each delegate is given the concrete element class.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePayable
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.realm.RealmListDelegate
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class RealmDocumentPayments : RealmModel, MutablePayable.MutablePayments {

    override val immutableInterface: Class<out Entity> =
        Payable.Payments::class.java

    @PrimaryKey
    @Required
    override lateinit var _id: String

    override var pDocument: RealmDocument? = null

    // Stored list behind the transactions delegate
    protected lateinit var _transactions: RealmList<RealmDocumentPaymentsTransaction>

    /**
     * JSON names sit on the accessors because the property's backing field holds the delegate, not
     * the list.
     */
    @get:SerializedName("transactions")
    @set:SerializedName("transactions")
    override  var transactions:MutableList<MutablePayable.MutablePayments.MutableTransaction> by RealmListDelegate(
        RealmDocumentPaymentsTransaction::class, null)

    // Stored list behind the depositTransactions delegate
    protected lateinit var _depositTransactions: RealmList<RealmDocumentPaymentsDepositTransaction>

    @get:SerializedName("deposit_transactions")
    @set:SerializedName("deposit_transactions")
    override var depositTransactions:MutableList<MutablePayable.MutablePayments.MutableDepositTransaction> by
    RealmListDelegate(
        RealmDocumentPaymentsDepositTransaction::class, null)
}
