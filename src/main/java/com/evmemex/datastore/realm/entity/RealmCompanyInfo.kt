/*
 * Stores a company record as a Realm object that implements the mutable company interface. Plain
 * strings are kept as ordinary fields. Nested address and legal data and the key-value and string
 * lists are held in protected Realm-typed fields and exposed under interface types through
 * delegates. Gson names map JSON keys to most properties.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.CompanyInfo
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanyInfo
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.realm.RealmListDelegate
import com.evmemex.datastore.realm.RealmStringPrimitive
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmPrimitiveList
import io.realm.RealmList
import io.realm.RealmModel

/**
 * Left open because Realm subclasses model classes at runtime.
 */
open class RealmCompanyInfo : MutableCompanyInfo, RealmModel {

    /**
     * Links this mutable entity to the read-only CompanyInfo type it corresponds to.
     */
    override val immutableInterface: Class<out Entity> = CompanyInfo::class.java

    /**
     * Must be assigned before it is first read, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    @SerializedName("name")
    override var companyName: String = ""

    @SerializedName("address")
    override var address: String = ""

    protected var _addressData: RealmAddressData? = null

    /**
     * The name is put on the getter and setter because a delegated property has no backing field
     * of its own to carry it.
     */
    @get:SerializedName("address_data")
    @set:SerializedName("address_data")
    override var addressData: AddressData? by realmCasted()

    /**
     * Reading this list, or either lateinit list below, before it is assigned throws.
     */
    protected lateinit var _contactDetails: RealmList<RealmKeyValue>

    @get:SerializedName("contact_details")
    @set:SerializedName("contact_details")
    override var contactDetails: List<MutableKeyValue> by RealmListDelegate<RealmKeyValue, MutableKeyValue>(RealmKeyValue::class, null)

    protected lateinit var _legalRegistrations: RealmList<RealmKeyValue>

    @get:SerializedName("legal_registrations")
    @set:SerializedName("legal_registrations")
    override var legalRegistrations: List<MutableKeyValue> by RealmListDelegate<RealmKeyValue, MutableKeyValue>(RealmKeyValue::class, null)

    @SerializedName("additional_information")
    override var additionalInformation: String = ""

    @SerializedName("industry")
    override var industry: String? = null

    protected lateinit var _subIndustries: RealmList<RealmStringPrimitive>

    @get:SerializedName("sub_industries")
    @set:SerializedName("sub_industries")
    override var subIndustries: List<String> by realmPrimitiveList()

    @SerializedName("num_of_employees")
    override var numOfEmployees: String? = null

    /**
     * Nullable, yet starts as an empty string, while industry and numOfEmployees start as null.
     */
    @SerializedName("description")
    override var description: String? = ""

    protected var _legalInfo: RealmLegalInfo? = null

    @get:SerializedName("legal_info")
    @set:SerializedName("legal_info")
    override var legalInfo: MutableLegalInfo? by realmCasted()
}
