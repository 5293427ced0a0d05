/*
 * Realm-stored, Gson-mapped record of the instant payout available amount and fee, linked to its
 * read-only InstantPayoutDetails model type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmInstantPayoutDetails : MutableI2gMoneyContext.MutableInstantPayoutDetails, RealmModel {
    override val immutableInterface: Class<out Entity> = I2gMoneyContext.InstantPayoutDetails::class.java

    override lateinit var _id: String

    /**
     * Both amounts default to 0 before any value is assigned.
     */
    @SerializedName("available_amount") override var availableAmount: Long = 0L
    @SerializedName("payout_fee") override var payoutFee: Long = 0L
}
