/*
 * Declares a Realm-storable, mutable withholding-tax entry from company settings, with Gson JSON
 * key names.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import io.realm.RealmModel

open class RealmWithholdingTax : MutableCompanySettings.MutableWithholdingTax, RealmModel {
    /**
     * Points to CompanySettings.WithholdingTax as the matching read-only type.
     */
    override val immutableInterface: Class<out Entity> = CompanySettings.WithholdingTax::class.java

    override lateinit var _id: String

    @SerializedName("name")
    override var name: String? = ""

    @SerializedName("rate")
    override var rate: Double = 0.0

    @SerializedName("enabled")
    override var enabled: Boolean = false
}
