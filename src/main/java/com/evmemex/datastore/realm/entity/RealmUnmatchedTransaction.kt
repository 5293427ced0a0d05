/*
 * Declares a Realm-storable, mutable unmatched-transaction record whose fields carry Gson JSON key
 * names. Simple values are stored directly. Client, creation time and currency are exposed through
 * delegated properties with protected underscore fields beside them.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.model.MutableUnmatchedTransaction
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmCurrency
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import io.realm.RealmModel
import java.util.Currency
import java.util.Date

open class RealmUnmatchedTransaction : MutableUnmatchedTransaction, RealmModel, MutableEntity {
    /**
     * Reports UnmatchedTransaction as the read-only interface this record corresponds to.
     */
    override val immutableInterface: Class<out Entity> = UnmatchedTransaction::class.java

    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    @SerializedName("client_id")
    override lateinit var clientId: String

    protected var _client: RealmClient? = null

    override var client: Client? by realmCasted()

    @SerializedName("transaction_guid")
    override lateinit var transactionGuid: String

    /**
     * Whole-number amounts that start at 0 until set.
     */
    @SerializedName("total_amount")
    override var totalAmount: Long = 0

    @SerializedName("unmatched_amount")
    override var unmatchedAmount: Long = 0

    /**
     * Holds a plain Date, while the public createdTimestamp below has no backing field of its own
     * and goes through a delegate.
     */
    protected lateinit var _createdTimestamp: Date

    @get:SerializedName("created_timestamp")
    @set:SerializedName("created_timestamp")
    override var createdTimestamp: DateTimeZoneLess by realmDateTimeZoneLess()

    /**
     * Kept as a String even though the public currency property is typed as Currency.
     */
    protected lateinit var _currency: String

    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currency: Currency by realmCurrency()
}
