/*
 * Realm-persisted Stripe payment settings, with each stored field bound to a snake_case JSON key.
 * Status, currency and card types are typed properties backed by delegates, and the
 * underscore-prefixed fields beside them hold the values as Realm stores them: a string, a
 * nullable string and a RealmList of string primitives.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings.Payments.StripeSettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableEntity
import com.evmemex.datastore.realm.RealmEnumWithDefaults
import com.evmemex.datastore.realm.RealmStringPrimitive
import com.evmemex.datastore.realm.realmCurrency
import com.evmemex.datastore.realm.realmPrimitiveList
import io.realm.RealmList
import io.realm.RealmModel
import java.util.Currency

open class RealmStripeSettings : RealmModel, StripeSettings, MutableEntity {

    override lateinit var _id: String

    // Raw enum value stored in Realm, exposed through [status]
    @SerializedName("status")
    override var _status: String = StripeSettings.Status.UNDERWRITING_REQUIRED.value

    /**
     * The delegate is given UNDERWRITING_REQUIRED as its default, matching the initial value of
     * _status above.
     */
    override var status: StripeSettings.Status by RealmEnumWithDefaults(
        StripeSettings.Status::class, StripeSettings.Status.UNDERWRITING_REQUIRED, null
    )

    @SerializedName("email")
    override var email: String? = null

    @SerializedName("country")
    override var country: String? = null

    // Raw currency code stored in Realm, exposed through [currencyCode]
    var _currencyCode: String? = null

    /**
     * This property is delegated, so it has no backing field of its own; the JSON name is placed
     * on the getter and setter instead.
     */
    @get:SerializedName("currency_code")
    @set:SerializedName("currency_code")
    override var currencyCode: Currency? by realmCurrency()

    @SerializedName("fees_description")
    override var feesDescription: String? = null

    // Stored card types, exposed as plain strings through [availableCardTypes]
    protected lateinit var _availableCardTypes: RealmList<RealmStringPrimitive>

    @get:SerializedName("available_card_types")
    @set:SerializedName("available_card_types")
    override var availableCardTypes: List<String> by realmPrimitiveList()

    /**
     * Names StripeSettings as the immutable model type that this mutable entity corresponds to.
     */
    override val immutableInterface: Class<out Entity> = StripeSettings::class.java
}
