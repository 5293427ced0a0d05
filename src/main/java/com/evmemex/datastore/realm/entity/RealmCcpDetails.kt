/*
 * Realm entity for CCP details in a money context. It holds optional payout limits as a nested
 * Realm object, a payment rail handled by an enum delegate, and two optional strings for a terms
 * link and a NAICS code.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmCcpDetails : MutableI2gMoneyContext.MutableCcpDetails,
    RealmModel {

    override lateinit var _id: String

    /**
     * Nullable and defaults to null, so a record can exist with no payout limits attached.
     * payoutLimits exposes it under the interface type through realmCasted().
     */
    protected var _payoutLimits: RealmCcpPayoutLimits? = null
    @get:SerializedName("payout_limits")
    @set:SerializedName("payout_limits")
    override var payoutLimits: I2gMoneyContext.CcpDetails.CcpPayoutLimits? by realmCasted()

    @get:SerializedName("payment_rails")
    @set:SerializedName("payment_rails")
    override var paymentRails: I2gMoneyContext.CcpDetails.PaymentRails by RealmEnumDelegate(I2gMoneyContext.CcpDetails.PaymentRails::class, null)
    /**
     * String field declared next to the enum-typed paymentRails. The RealmEnumDelegate for that
     * property is given the PaymentRails class and null.
     */
    protected var _paymentRails: String? = null

    @SerializedName("charge_a_card_terms_url")
    override open var chargeACardTermsUrl: String? = null

    @SerializedName("naics_code")
    override open var naicsCode: String? = null

    override val immutableInterface: Class<out Entity> = I2gMoneyContext.CcpDetails::class.java
}
