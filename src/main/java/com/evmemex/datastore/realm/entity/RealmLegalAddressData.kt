package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableLegalInfo
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

/**
 * A legal address of the company. The breakdown and text may be missing; vendorId must be set
 * before it is read.
 */
open class RealmLegalAddressData : MutableLegalInfo.MutableLegalAddressData, RealmModel {
    override val immutableInterface: Class<out Entity> = LegalInfo.LegalAddressData::class.java

    override lateinit var _id: String

    @SerializedName("text")
    override var text: String? = null

    @SerializedName("vendor_id")
    override lateinit var vendorId: String

    // Realm-backed storage for breakdown
    protected var _breakdown: RealmAddressDataBreakdown? = null
    @get:SerializedName("breakdown")
    @set:SerializedName("breakdown")
    override var breakdown: AddressData.Breakdown? by realmCasted()
}
