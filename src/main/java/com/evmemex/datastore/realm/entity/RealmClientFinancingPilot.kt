/*
 * Keeps the single on/off switch of the company's client financing pilot as a Realm record that
 * reports CompanySettings.ClientFinancingPilot as its immutable type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import io.realm.RealmModel

open class RealmClientFinancingPilot
    : MutableCompanySettings.MutableClientFinancingPilot
        , RealmModel
{
    override val immutableInterface: Class<out Entity> = CompanySettings.ClientFinancingPilot::class.java

    override lateinit var _id: String

    // Starts true, so a fresh record counts as enabled.
    @SerializedName("enabled")
    override var enabled: Boolean = true
}
