/*
 * Holds a company's payment settings as a Realm model mapped to Gson JSON keys. Flags, emails and
 * URLs are plain fields with defaults. The PayPal status and the nested card, ACH, money and
 * financing settings go through delegates typed by model interfaces. Each delegate sits beside a
 * protected underscore field in a form Realm can store, either an enum name string or a concrete
 * Realm entity class.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.CompanySettings.Payments.AchDebit
import com.evmemex.datastore.model.CompanySettings.Payments.CardPayments
import com.evmemex.datastore.model.CompanySettings.Payments.PayPalStatus
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableI2gMoney
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.RealmStringPrimitive
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmList
import io.realm.RealmModel

open class RealmPayments : MutableCompanySettings.MutablePayments, RealmModel {

    override lateinit var _id: String

    protected var _underwritingCurrency: String? = null

    @get:SerializedName("paypal_ec_status")
    @set:SerializedName("paypal_ec_status")
    override var paypalEcStatus: PayPalStatus by RealmEnumDelegate(PayPalStatus::class, null)

    /**
     * A new object starts with the UNDERWRITING_REQUIRED name until a value is set or parsed.
     */
    protected var _paypalEcStatus = PayPalStatus.UNDERWRITING_REQUIRED.name

    @SerializedName("paypal_ec_email")
    override var paypalEcEmail: String? = null

    @SerializedName("paypal_ec_enabled")
    override var paypalEcEnabled = false

    @SerializedName("pending_fee_pass_through_terms_url")
    override var pendingFeePassThroughTermsUrl: String? = null

    @SerializedName("eligible_for_fee_pass_through")
    override var eligibleForFeePassThrough = false

    @SerializedName("fpt_fees_description")
    override var fptFeesDescription: String? = null

    @SerializedName("fee_pass_through_enabled")
    override var feePassThroughEnabled = false

    /**
     * The JSON key is singular, but the property name is plural.
     */
    @SerializedName("tip_enabled")
    override var tipsEnabled = false

    @SerializedName("underwriting_url")
    override var underwritingUrl: String? = null

    @SerializedName("paypal_onboarding_url")
    override var paypalOnboardingUrl: String? = null

    /**
     * Unlike the other flags here, this one defaults to true on a new object.
     */
    @SerializedName("allowed_by_partner")
    override var allowedByPartner = true

    @SerializedName("card_payment_fees_description")
    override var cardPaymentFeesDescription: String? = null

    @get:SerializedName("card_payments")
    @set:SerializedName("card_payments")
    override var cardPayments by realmCasted<CardPayments>()

    /**
     * Reading this field before it is assigned throws UninitializedPropertyAccessException. The
     * nullable i2g money field does not have this behaviour.
     */
    protected lateinit var _cardPayments: RealmCardPayments

    protected lateinit var _availableCardTypes: RealmList<RealmStringPrimitive>

    @get:SerializedName("ach_debit")
    @set:SerializedName("ach_debit")
    override var achDebit by realmCasted<AchDebit>()

    protected lateinit var _achDebit: RealmAchDebit

    @get:SerializedName("i2g_money")
    @set:SerializedName("i2g_money")
    override var i2gMoney by realmCasted<MutableI2gMoney?>()

    /**
     * This is the only nested setting that may be null, matching the nullable MutableI2gMoney?
     * type of its delegate.
     */
    protected var _i2gMoney: RealmI2gMoney? = null

    @get:SerializedName("client_financing")
    @set:SerializedName("client_financing")
    override var clientFinancing by realmCasted<MutableCompanySettings.MutablePayments.MutableClientFinancing>()

    protected lateinit var _clientFinancing: RealmClientFinancing

    @get:SerializedName("merchant_financing")
    @set:SerializedName("merchant_financing")
    override var merchantFinancing by realmCasted<MutableCompanySettings.MutablePayments.MutableMerchantFinancing>()

    protected lateinit var _merchantFinancing: RealmMerchantFinancing

    @SerializedName("is_prohibited")
    override var isPaymentAccountProhibited = false

    override val immutableInterface: Class<out Entity> = CompanySettings.Payments::class.java
}
