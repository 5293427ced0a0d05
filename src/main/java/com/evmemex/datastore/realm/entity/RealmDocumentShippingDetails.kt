/*
 * Holds a document's shipping details for Realm and Gson. Plain fields map straight to JSON keys,
 * while the ship date and the structured address go through delegates that keep a value Realm can
 * store in a protected backing field.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import io.realm.RealmModel
import java.util.Date

open class RealmDocumentShippingDetails :
    MutableDocument.MutableContent.MutableShippingDetails, RealmModel {

    override lateinit var _id: String

    // Stored value backing [shipDate]
    protected var _shipDate: Date? = null
    @get:SerializedName("date")
    @set:SerializedName("date")
    override var shipDate: DateTimeZoneLess? by realmDateTimeZoneLess()

    @SerializedName("amount")
    override var amount: Long? = null

    @SerializedName("fob")
    override var fob: String? = null

    @SerializedName("via")
    override var shipVia: String? = null

    @SerializedName("tracking_number")
    override var tracking: String? = null

    /**
     * This field holds the address as free text, while addressData carries its structured form.
     * The two are separate fields, and nothing here keeps them in step.
     */
    @SerializedName("address")
    override var address: String? = null

    // Stored value backing [addressData]
    protected var _addressData: RealmAddressData? = null
    @get:SerializedName("address_data")
    @set:SerializedName("address_data")
    override var addressData: AddressData? by realmCasted()

    override val immutableInterface: Class<out Entity> = Document.Content.ShippingDetails::class.java

}
