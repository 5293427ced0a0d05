/*
 * Realm-persisted record of a party's legal details: entity type, legal name, a phone, a mailing
 * address, a primary place of business and a flag saying whether the two addresses match. Nested
 * phone and address values sit in protected fields of concrete Realm classes, while the public
 * properties use the mutable model interfaces and go through realmCasted().
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RealmLegalInfo: MutableLegalInfo, RealmModel {
    /**
     * Names the read-only model type that corresponds to this mutable record.
     */
    override val immutableInterface: Class<out Entity> = LegalInfo::class.java
    /**
     * Must be assigned before first read, since lateinit throws
     * UninitializedPropertyAccessException otherwise.
     */
    override lateinit var _id: String

    @SerializedName("entity_type")
    override var entityType: String? = null

    @SerializedName("legal_name")
    override var legalName: String? = null

    // Stored in _phone, exposed through the casting delegate
    protected var _phone: RealmLegalPhoneData? = null
    @get:SerializedName("phone")
    @set:SerializedName("phone")
    override var phone: MutableLegalInfo.MutableLegalPhoneData? by realmCasted()

    protected var _address: RealmLegalAddressData? = null
    @get:SerializedName("address")
    @set:SerializedName("address")
    override var address: MutableLegalInfo.MutableLegalAddressData? by realmCasted()

    /**
     * Uses the same concrete address class as _address, so both addresses share one Realm type.
     */
    protected var _primaryPlaceOfBusiness: RealmLegalAddressData? = null
    @get:SerializedName("primary_place_of_business")
    @set:SerializedName("primary_place_of_business")
    override var primaryPlaceOfBusiness: MutableLegalInfo.MutableLegalAddressData? by realmCasted()

    /**
     * Nullable, so a flag that was never set stays distinct from false.
     */
    @SerializedName("address_same_as_primary_place_of_business")
    override var addressSameAsPrimaryPlace: Boolean? = null
}
