/*
 * Saves address data in Realm with optional breakdown and position sub-records, an optional vendor
 * id and a required state. The sub-records sit in nullable Realm-typed fields and are exposed as
 * their model interfaces through realmCasted delegates. The state is saved as a raw enum name
 * through RealmEnumDelegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAddressData
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.RealmEnumDelegate

import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey

open class RealmAddressData
    : MutableAddressData
    , RealmModel
    {
    @PrimaryKey override lateinit var _id: String

    // Realm-backed storage for breakdown and position
    protected var _breakdown: RealmAddressDataBreakdown? = null
    protected var _position: RealmAddressDataPosition? = null

    @get:SerializedName("breakdown")
    override var breakdown: AddressData.Breakdown?
            by realmCasted()

    @get:SerializedName("position")
    override var position: AddressData.Position?
            by realmCasted()

    // Stays null when the JSON has no vendor_id key.
    @SerializedName("vendor_id") override var vendorId: String? = null

    // Raw enum name persisted by Realm; exposed through state
    protected lateinit var _state: String
    @get:SerializedName("state") override var state: AddressData.State
    by RealmEnumDelegate(AddressData.State::class, null)

    // Realm ignores this property, so it never enters the stored schema.
    @Ignore
    override val immutableInterface: Class<out Entity> = AddressData::class.java

}
