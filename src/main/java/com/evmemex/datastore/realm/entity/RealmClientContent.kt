/*
 * Holds one client's contact, billing, shipping, tax, location and locale details as a Realm
 * record whose fields carry Gson JSON key names. Most values are plain stored fields. The address
 * data and locale are instead delegated properties paired with protected underscore fields. The
 * record reports Client.Content as its immutable counterpart.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableClient
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmLocale
import io.realm.RealmModel
import java.util.Locale

/**
 * Kept open and implementing RealmModel instead of extending a base class, because Realm generates
 * proxy subclasses of its model classes.
 */
open class RealmClientContent
    : MutableClient.MutableContent
        , RealmModel
{
    override val immutableInterface: Class<out Entity> = Client.Content::class.java

    // Because this is lateinit, reading _id before it is assigned throws
    // UninitializedPropertyAccessException, so each new instance needs an id first.
    override lateinit var _id: String

    @SerializedName("billing_name")
    override var billingName: String = ""

    @SerializedName("contact_name")
    override var contactName: String? = null

    @SerializedName("billing_address")
    override var billingAddress: String? = null

    // Realm-stored backing object for billingAddressData
    protected var _billingAddressData: RealmAddressData? = null

    // A delegated property has no backing field, so the JSON name goes on the getter and setter
    // through use-site targets.
    @get:SerializedName("billing_address_data") @set:SerializedName("billing_address_data")
    override var billingAddressData: AddressData? by realmCasted()

    @SerializedName("shipping_address")
    override var shippingAddress: String? = null

    // Realm-stored backing object for shippingAddressData
    protected var _shippingAddressData: RealmAddressData? = null

    @get:SerializedName("shipping_address_data") @set:SerializedName("shipping_address_data")
    override var shippingAddressData: AddressData? by realmCasted()

    // A newly created record starts with this flag set to true.
    @SerializedName("shipping_address_same_as_billing")
    override var useBillingForShipping: Boolean = true

    @SerializedName("email")
    override var emailAddress: String? = null

    @SerializedName("phone")
    override var phone: String? = null

    @SerializedName("mobile")
    override var mobile: String? = null

    @SerializedName("website")
    override var website: String? = null

    @SerializedName("terms")
    override var terms: Int? = null

    @SerializedName("notes")
    override var notes: String? = null

    @SerializedName("tax_number")
    override var taxNumber: String? = null

    @SerializedName("reference_number")
    override var referenceNumber: String? = null

    @SerializedName("latitude")
    override var latitude: Double? = null

    @SerializedName("longitude")
    override var longitude: Double? = null

    // Realm-stored backing value for locale
    protected lateinit var _locale: String

    @get:SerializedName("locale") @set:SerializedName("locale")
    override var locale: Locale by realmLocale()

    @SerializedName("fax")
    override var fax: String? = null

    @SerializedName("pager")
    override var pager: String? = null

    @SerializedName("other")
    override var other: String? = null

    @SerializedName("territory")
    override var territory: String? = null
}
