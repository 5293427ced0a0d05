/*
 * Holds a postal address split into parts as a Realm-storable object, with each field mapped to a
 * snake_case JSON key through Gson annotations. Each part is a non-null string that starts empty,
 * so an object read before any data is set gives blank parts rather than null.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAddressData
import io.realm.RealmModel

open class RealmAddressDataBreakdown : MutableAddressData.MutableBreakdown,
    RealmModel {

    override val immutableInterface: Class<out Entity> = AddressData.Breakdown::class.java

    /**
     * Lateinit, so reading the id before it is assigned throws instead of returning a default.
     */
    override lateinit var _id: String

    @SerializedName("country")
    override var country: String = ""

    @SerializedName("state")
    override var state: String = ""

    @SerializedName("county")
    override var county: String = ""

    @SerializedName("city")
    override var city: String = ""

    @SerializedName("district")
    override var district: String = ""

    @SerializedName("street")
    override var street: String = ""

    @SerializedName("house_number")
    override var houseNumber: String = ""

    @SerializedName("postal_code")
    override var postalCode: String = ""
}
