/*
 * Realm-stored, Gson-mapped company setting pair for instant payouts: whether autopayout is on and
 * whether onboarding is done, tied to the read-only InstantPayoutSettings model type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import io.realm.RealmModel

open class RealmInstantPayoutSettings : MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableInstantPayoutSettings, RealmModel {
    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.I2gMoney.InstantPayoutSettings::class.java

    override lateinit var _id: String
    /**
     * The Kotlin names differ from the JSON keys here, and both flags default to false.
     */
    @SerializedName("enabled_autopayout") override var isAutoPayoutEnabled: Boolean = false
    @SerializedName("completed_onboarding") override var isOnboardingCompleted: Boolean = false
}
