/*
 * Holds a latitude and longitude pair as a Realm-storable object used for an address position.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAddressData
import io.realm.RealmModel

open class RealmAddressDataPositionCoordinates : MutableAddressData.MutablePosition.MutableCoordinates,
    RealmModel {

    override val immutableInterface: Class<out Entity> = AddressData.Position.Coordinates::class.java

    override lateinit var _id: String

    /**
     * Both values start at 0.0, so coordinates that were never set read as latitude 0, longitude
     * 0.
     */
    @SerializedName("latitude")
    override var latitude: Double = 0.0

    @SerializedName("longitude")
    override var longitude: Double = 0.0
}
