/*
 * Holds a set of document preset settings as a Realm-stored object that Gson can also map to and
 * from JSON, with each key named by a SerializedName annotation. It covers display switches,
 * payment options, text blocks and nested rendering, notes and numbering objects. Currency, locale
 * and the two lists are exposed as typed values through delegates, while Realm keeps the protected
 * underscore-prefixed fields behind them.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.DocumentPresetSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.KeyValue
import com.evmemex.datastore.model.MutableDocumentPresetSettings
import com.evmemex.datastore.model.secondary.PaymentMethodsMutable
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.realmCurrency
import com.evmemex.datastore.realm.realmLocale
import io.realm.RealmList
import io.realm.RealmModel
import java.util.Currency
import java.util.Locale

/**
 * Left open because Realm model classes in Kotlin must be open so Realm can subclass them.
 */
open class RealmDocumentPresetSettings : MutableDocumentPresetSettings,
        RealmModel {

    /**
     * Has no default, so it must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    /**
     * The defaults below apply to any instance built without values for these fields.
     */
    @SerializedName("show_product_code")
    override var showProductCode: Boolean = true

    @SerializedName("show_quantity_and_rate")
    override var showQuantityAndRate: Boolean = true

    @SerializedName("show_shipping")
    override var showShipping: Boolean = true

    @SerializedName("show_static_signatures_field")
    override var showStaticSignaturesField: Boolean = false

    @SerializedName("show_due_date")
    override var showDueDate: Boolean = true

    @SerializedName("show_payment_terms")
    override var showPaymentTerms: Boolean = true

    @SerializedName("show_tax_breakdown")
    override var showTaxBreakdown: Boolean = false

    @SerializedName("show_tax_column")
    override var showTaxColumn: Boolean = false

    @SerializedName("hide_company_name")
    override var hideCompanyName: Boolean = false

    @SerializedName("separate_parts_and_labor")
    override var separatePartsAndLabor: Boolean = true

    @SerializedName("reminders_disabled")
    override var remindersDisabled: Boolean = false

    @SerializedName("card_payments_disabled")
    override var cardPaymentsDisabled: Boolean = false

    @SerializedName("bank_transfer_disabled")
    override var bankTransfersDisabled: Boolean = false

    @SerializedName("paypal_ec_disabled")
    override var paypalEcDisabled: Boolean = false

    @SerializedName("client_financing_enabled")
    override var clientFinancingEnabled: Boolean = false

    /**
     * Defaults to 0 when it is not set.
     */
    @SerializedName("terms")
    override var terms: Int = 0

    @SerializedName("payment_details")
    override var paymentDetails: String = ""

    @SerializedName("terms_and_conditions")
    override var termsAndConditions: String = ""

    @SerializedName("signature_declaration")
    override var signatureDeclaration: String = ""

    /**
     * This is the only nullable text field; the other text fields default to an empty string
     * instead.
     */
    @SerializedName("reverse_charge_message")
    override var reverseChargeMessage: String? = null

    /**
     * Like notes and docNumber, this nested object has no default and must be set before it is
     * read.
     */
    @SerializedName("rendering")
    override lateinit var rendering: RealmRendering

    @SerializedName("notes")
    override lateinit var notes: RealmNotes

    @SerializedName("doc_number")
    override lateinit var docNumber: RealmDocNumber

    // The underscore-prefixed properties hold the raw values persisted by Realm.
    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currencyCode: Currency by realmCurrency()
    /**
     * Protected, so callers go through the typed currencyCode property and not the stored string.
     */
    protected lateinit var _currencyCode: String

    @get:SerializedName("locale")
    @set:SerializedName("locale")
    override var locale: Locale by realmLocale()
    protected lateinit var _locale: String

    @get:SerializedName("custom_fields")
    @set:SerializedName("custom_fields")
    override var customFields: List<KeyValue> by RealmListDelegate(RealmKeyValue::class, null)
    protected lateinit var _customFields: RealmList<RealmKeyValue>

    @get:SerializedName("payment_methods")
    @set:SerializedName("payment_methods")
    override var paymentMethods: List<PaymentMethodsMutable> by RealmListDelegate(RealmPaymentMethods::class, null)
    protected lateinit var _paymentMethods: RealmList<RealmPaymentMethods>

    /**
     * Points to the read-only DocumentPresetSettings interface that matches this mutable entity.
     */
    override val immutableInterface: Class<out Entity> = DocumentPresetSettings::class.java
}
