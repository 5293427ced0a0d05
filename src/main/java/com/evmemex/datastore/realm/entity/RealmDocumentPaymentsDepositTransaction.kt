/*
 * Records one deposit transaction as a Realm object, with a Gson key for each field. The id,
 * transaction id, deposit id and timestamp are lateinit and marked Required, so each must be set
 * before use and cannot be stored as null. The impact type is an enum exposed through
 * RealmEnumDelegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePayable
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.realm.RealmEnumDelegate
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required
import java.util.Date

open class RealmDocumentPaymentsDepositTransaction : RealmModel, MutablePayable.MutablePayments.MutableDepositTransaction{

    override val immutableInterface: Class<out Entity> =
        Payable.Payments.DepositTransaction::class.java

    @PrimaryKey
    @Required
    override lateinit var _id: String

    @SerializedName("transaction_id")
    @Required
    override lateinit var transactionId: String

    /**
     * As a primitive Long, Realm stores it as a non-nullable integer that starts at 0.
     */
    @SerializedName("amount_for_deposit")
    override var amountForDeposit:Long =0

    @SerializedName("deposit_id")
    @Required
    override lateinit var depositId: String

    @SerializedName("timestamp")
    @Required
    override lateinit var timestamp: Date

    // Stored enum value behind the impactType delegate
    protected lateinit var _impactType: String

    @get:SerializedName("impact_type")
    @set:SerializedName("impact_type")
    override var impactType by RealmEnumDelegate<Payable.Payments.DepositTransaction.ImpactType>(
        Payable.Payments.DepositTransaction.ImpactType::class, null)
}
