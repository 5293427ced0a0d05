/*
 * Stores an appointment contact in Realm with Gson-mapped name, phone, email and free-text
 * address. Structured address data is kept as a RealmAddressData and read and written as
 * MutableAddressData through a delegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableAddressData
import com.evmemex.datastore.model.MutableAppointment
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

/**
 * Open so that Realm can subclass it with its generated proxy.
 */
open class RealmTimeContentContact : MutableAppointment.MutableContent.MutableContact, RealmModel {

    override lateinit var _id: String

    override val immutableInterface: Class<out Entity> = Appointment.Content.Contact::class.java

    @SerializedName("name")
    override var name: String? = null

    @SerializedName("phone")
    override var phone: String? = null

    @SerializedName("email")
    override var email: String? = null

    @SerializedName("address")
    override var address: String? = null

    // Realm-stored value behind the delegated [addressData] property
    protected var _addressData: RealmAddressData? = null

    /**
     * A delegated property has no backing field, so the JSON key is put on its getter and setter
     * instead.
     */
    @get:SerializedName("address_data")
    @set:SerializedName("address_data")
    override var addressData: MutableAddressData? by realmCasted()
}
