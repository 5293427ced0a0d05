/*
 * Realm-persisted, mutable default deposit setting for company settings: an on/off toggle and a
 * numeric value, read from the JSON keys toggle_state and value. Realm ignores immutableInterface,
 * which names the matching immutable CompanySettings.DepositDefaults type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings

import io.realm.RealmModel
import io.realm.annotations.Ignore
import io.realm.annotations.RealmClass

@RealmClass
open class RealmDepositDefaults() : MutableCompanySettings.MutableDepositDefaults, RealmModel {
    @Ignore
    override val immutableInterface: Class<out Entity> = CompanySettings.DepositDefaults::class.java

    override lateinit var _id: String

    @SerializedName(value = "toggle_state")
    override var toggleState: Boolean = false

    @SerializedName(value = "value")
    override var value: Double = 0.0
}
