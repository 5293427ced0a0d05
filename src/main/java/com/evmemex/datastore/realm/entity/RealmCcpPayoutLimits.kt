/*
 * Realm entity that groups the total and remaining CCP payout limits. Each limit is an optional
 * nested Realm object exposed through its read-only interface type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmCcpPayoutLimits : MutableI2gMoneyContext.MutableCcpDetails.MutableCcpPayoutLimits,
    RealmModel {

    override lateinit var _id: String

    /**
     * Both limit fields default to null, so either one may be absent on its own. The fields are
     * typed RealmCcpTotalLimit and RealmCcpRemainingLimit, while the public properties use the
     * interface types through realmCasted().
     */
    protected var _totalLimit: RealmCcpTotalLimit? = null
    @get:SerializedName("total_limit")
    @set:SerializedName("total_limit")
    override var totalLimit: I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit? by realmCasted()

    protected var _remainingLimit: RealmCcpRemainingLimit? = null
    @get:SerializedName("remaining_limit")
    @set:SerializedName("remaining_limit")
    override var remainingLimit: I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit? by realmCasted()

    override val immutableInterface: Class<out Entity> = I2gMoneyContext.CcpDetails.CcpPayoutLimits::class.java
}
