/*
 * Stores where an address position came from and its coordinates as a Realm-storable object. In
 * Kotlin, delegated properties such as source and coordinates have no backing field of their own,
 * so the class declares the protected _source and _coordinates fields alongside them.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAddressData
import com.evmemex.datastore.realm.RealmEnumDelegate
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmAddressDataPosition : MutableAddressData.MutablePosition,
    RealmModel {

    override val immutableInterface: Class<out Entity> = AddressData.Position::class.java

    @get:SerializedName("source")
    @set:SerializedName("source")
    override var source: AddressData.Position.Source by RealmEnumDelegate(AddressData.Position.Source::class, null)

    @get:SerializedName("coordinates")
    @set:SerializedName("coordinates")
    override var coordinates: AddressData.Position.Coordinates by realmCasted()

    // Storage fields
    override lateinit var _id: String

    protected lateinit var _source: String

    /**
     * Typed to the concrete Realm coordinates class, while the public coordinates property exposes
     * the interface type.
     */
    protected lateinit var _coordinates: RealmAddressDataPositionCoordinates
}
