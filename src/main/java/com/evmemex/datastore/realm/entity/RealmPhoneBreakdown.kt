/*
 * Stores a phone number split into a country code and a number as a Realm object, implementing the
 * mutable phone breakdown nested under the legal info model.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableLegalInfo
import io.realm.RealmModel

open class RealmPhoneBreakdown : MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown, RealmModel {

    override val immutableInterface: Class<out Entity> =
        LegalInfo.LegalPhoneData.PhoneBreakdown::class.java

    override lateinit var _id: String

    /**
     * Both parts are nullable, so either one may be absent.
     */
    @SerializedName("country_code")
    override var countryCode: String? = null

    @SerializedName("number")
    override var number: String? = null
}
