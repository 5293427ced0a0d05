/*
 * Realm-stored, Gson-mapped record of the daily and monthly total payout limits, implementing the
 * mutable interface and naming its read-only counterpart.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import io.realm.RealmModel

open class RealmCcpTotalLimit :
        RealmModel,
        MutableI2gMoneyContext.MutableCcpDetails.MutableCcpPayoutLimits.MutableCcpTotalLimit
{

    // Has no default value, so it must be assigned before it is first read, or access throws.
    override lateinit var _id: String

    @SerializedName("daily")
    override var daily: Long = 0

    @SerializedName("monthly")
    override var monthly: Long = 0

    override val immutableInterface: Class<out Entity> =
        I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit::class.java
}
