/*
 * A payment transaction record stored by Realm, with each field mapped to a JSON key through
 * Gson's SerializedName. Most fields are plain properties. Currency and the four enum-typed
 * properties (type, method, status, availableAction) go through delegates (realmCurrency and
 * RealmEnumDelegate) and sit beside protected String fields of matching names. The record links
 * back to its owning payments document through pPayments.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutablePayable
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmCurrency
import io.realm.RealmModel
import java.util.Currency
import java.util.Date

/**
 * Payment Transaction entity.
 *
 * Underlying fields for currency, type, method, status and availableAction use prefix underscores.
 */
open class RealmDocumentPaymentsTransaction : MutablePayable.MutablePayments.MutableTransaction, RealmModel {

    /**
     * Class object for the read-only Transaction interface that this mutable entity corresponds
     * to; it is the same for every instance.
     */
    override val immutableInterface: Class<out Entity> = Payable.Payments.Transaction::class.java

    /**
     * Back reference to the owning payments document; it stays null until a caller assigns it.
     */
    override var pPayments: RealmDocumentPayments? = null

    @SerializedName("local_id")
    override lateinit var _id: String

    @SerializedName("transaction_id")
    override var transactionId: String? = null

    protected lateinit var _currency: String

    /**
     * The property is delegated and has no backing field of its own, so the serialized name sits
     * on its getter and setter instead.
     */
    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currency: Currency by realmCurrency()

    @SerializedName("amount")
    override var amount: Long = 0

    @SerializedName("fpt_fee_amount")
    override var fptFeeAmount: Long = 0

    @SerializedName("datetime")
    override lateinit var datetime: Date

    protected lateinit var _type: String

    @get:SerializedName("type")
    @set:SerializedName("type")
    override var type: Payable.Payments.Transaction.Type by RealmEnumDelegate(
            Payable.Payments.Transaction.Type::class,
            null
    )

    protected lateinit var _method: String

    @get:SerializedName("method")
    @set:SerializedName("method")
    override var method: Payable.Payments.Transaction.Method by RealmEnumDelegate(
            Payable.Payments.Transaction.Method::class,
            null
    )

    @SerializedName("method_detail")
    override var methodDetail: String? = null

    protected lateinit var _status: String

    @get:SerializedName("status")
    @set:SerializedName("status")
    override var status: Payable.Payments.Transaction.Status by RealmEnumDelegate(
            Payable.Payments.Transaction.Status::class,
            null
    )

    @SerializedName("description")
    override var description: String? = null

    @SerializedName("credit_card_type")
    override var creditCardType: String? = null

    @SerializedName("card_last_four")
    override var cardLastFour: String? = null

    protected lateinit var _availableAction: String

    @get:SerializedName("available_action")
    @set:SerializedName("available_action")
    override var availableAction: Payable.Payments.Transaction.AvailableAction by RealmEnumDelegate(
            Payable.Payments.Transaction.AvailableAction::class,
            null
    )

    @SerializedName("refundable_until")
    override var refundableUntil: Date? = null

    @SerializedName("parent_transaction_id")
    override var parentTransactionId: String? = null

    @SerializedName("payer_email")
    override var payerEmail: String? = null

    /**
     * Both flags default to false when no value is assigned.
     */
    @SerializedName("is_legacy_manual_payment")
    override var isLegacyManualPayment: Boolean = false

    @SerializedName("is_deposit")
    override var isDeposit: Boolean = false

    @SerializedName("tip_amount")
    override var tipAmount: Long = 0
}
