/*
 * Stores one revenue record in Realm: a currency, an update timestamp and four nested per-channel
 * revenue objects, each kept in an underscored backing field. The public properties delegate to
 * realmCurrency or realmCasted, so callers work with the model interface types while Realm keeps
 * the concrete Realm classes. The JSON names come from the SerializedName annotations on each
 * getter and setter.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenue
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmCurrency
import io.realm.RealmModel
import java.util.Currency

/**
 * Declared open so that Realm can generate a proxy subclass for it.
 */
open class RealmPaymentsRevenue : MutablePaymentsRevenue, RealmModel {

    // Stored currency code backing the currencyCode delegate
    var _currencyCode: String = "USD"

    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currencyCode: Currency by realmCurrency()

    /**
     * Starts at -1 and keeps that value until a caller assigns one.
     */
    override var lastUpdatedTimestamp: Long = -1L

    // Stored Realm objects backing the casted delegates below
    protected var _paymentsTotalRevenue: RealmPaymentsTotalRevenue? = null

    @get:SerializedName("total_revenue")
    @set:SerializedName("total_revenue")
    override var paymentsTotalRevenue by realmCasted<PaymentsRevenue.PaymentsTotalRevenue>()

    protected var _creditCardRevenue: RealmCreditCardRevenue? = null

    @get:SerializedName("credit_card")
    @set:SerializedName("credit_card")
    override var creditCardRevenue by realmCasted<PaymentsRevenue.CreditCardRevenue>()

    protected var _bankTransferRevenue: RealmBankTransferRevenue? = null

    @get:SerializedName("bank_transfer")
    @set:SerializedName("bank_transfer")
    override var bankTransferRevenue by realmCasted<PaymentsRevenue.BankTransferRevenue>()

    protected var _paypalRevenue: RealmPaypalRevenue? = null

    @get:SerializedName("paypal")
    @set:SerializedName("paypal")
    override var paypalRevenue by realmCasted<PaymentsRevenue.PaypalRevenue>()

    /**
     * Declared lateinit, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    override val immutableInterface: Class<out Entity> = PaymentsRevenue::class.java
}
