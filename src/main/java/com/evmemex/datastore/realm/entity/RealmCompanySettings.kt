/*
 * Realm-stored, Gson-mapped form of a company's settings. Plain columns and nested Realm objects
 * carry their JSON keys directly. Properties exposed as interface, enum or list types are declared
 * through delegates, each next to a protected field of a concrete Realm type or String. Properties
 * marked lateinit must be assigned before they are read.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableTax
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmList
import io.realm.RealmModel

open class RealmCompanySettings : MutableCompanySettings, RealmModel {

    /**
     * Links this mutable Realm entity to the read-only CompanySettings model type it stands for.
     */
    override val immutableInterface: Class<out Entity> = CompanySettings::class.java

    override lateinit var _id: String
    override var _isDirty: Boolean = false

    override var pSettingsContent: RealmSettingsContent? = null
    /**
     * Reading this or any other lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("country")
    override lateinit var country: String

    @SerializedName("tax_year_start")
    override lateinit var taxYearStart: RealmTaxYearStart
    @SerializedName("withholding_tax")
    override lateinit var withholdingTax: RealmWithholdingTax
    @SerializedName("email_defaults")
    override lateinit var emailDefaults: RealmEmailDefaults

    protected lateinit var _payments: RealmPayments
    /**
     * A delegated property has no backing field of its own to annotate, so the JSON key is placed
     * on the getter and setter instead.
     */
    @get:SerializedName("payments")
    @set:SerializedName("payments")
    override var payments: MutableCompanySettings.MutablePayments by realmCasted()
    /**
     * Realm Java has no enum column type, so the enum-typed paymentReceipts below is paired with
     * this String field.
     */
    protected lateinit var _paymentReceipts: String
    @get:SerializedName("manual_payment_receipts_enabled")
    @set:SerializedName("manual_payment_receipts_enabled")
    override var paymentReceipts: CompanySettings.ReceiptsToggle by RealmEnumDelegate(CompanySettings.ReceiptsToggle::class, null)

    @SerializedName("payment_reminders")
    override lateinit var paymentReminders: RealmPaymentReminders
    protected lateinit var _clientFinancingPilot: RealmClientFinancingPilot
    @get:SerializedName("client_financing")
    @set:SerializedName("client_financing")
    override var clientFinancingPilot: MutableCompanySettings.MutableClientFinancingPilot by realmCasted()
    /**
     * Concrete RealmTax elements are held here, while the taxes property below exposes them as
     * List<MutableTax>.
     */
    protected lateinit var _taxes: RealmList<RealmTax>
    @get:SerializedName("taxes")
    @set:SerializedName("taxes")
    override var taxes: List<MutableTax> by RealmListDelegate(RealmTax::class, null)

    @SerializedName("product_name_enabled")
    override var productNameEnabled: Boolean = false
    @SerializedName("invoice_unopened_reminders_enabled")
    override var invoiceUnopenedRemindersEnabled: Boolean = false

    protected lateinit var _depositToggle: RealmDocumentDepositDefaults
    @get:SerializedName("deposit_toggle")
    @set:SerializedName("deposit_toggle")
    override var depositToggle: MutableCompanySettings.MutableDocumentDepositDefaults by realmCasted()

    /**
     * Unlike the other boolean flags here, which default to false, saving items is on until set
     * otherwise.
     */
    @SerializedName("save_items")
    override var saveItems: Boolean = true

    @SerializedName("mfa_enabled")
    override var mfaEnabled: Boolean = false
    @SerializedName("profile_enabled")
    override var profileEnabled: Boolean = false
    @SerializedName("payment_review_enabled")
    override var paymentReviewEnabled: Boolean = false
}
