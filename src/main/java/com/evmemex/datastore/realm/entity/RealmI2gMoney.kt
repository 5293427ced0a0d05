/*
 * Realm-backed payment settings entity that groups ccp, banking and instant payout settings. Each
 * group is kept in a protected field of its Realm class and exposed through a realmCasted
 * property.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmI2gMoney: MutableCompanySettings.MutablePayments.MutableI2gMoney, RealmModel {

    /**
     * Names the read-only interface matching this mutable entity.
     */
    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.I2gMoney::class.java

    lateinit override var _id: String

    @Suppress("CanBePrimaryConstructorProperty")
    protected var _ccp: RealmCcpSettings? = null
    /**
     * Unlike banking and instantPayout, ccp is cast to the read-only CcpSettings interface rather
     * than a mutable one.
     */
    @get:SerializedName("ccp")
    override var ccp by realmCasted<CompanySettings.Payments.I2gMoney.CcpSettings>()

    @Suppress("CanBePrimaryConstructorProperty")
    protected var _banking: RealmBankingSettings? = null
    @get:SerializedName("banking")
    override var banking by realmCasted<MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableBankingSettings>()

    @Suppress("CanBePrimaryConstructorProperty")
    protected var _instantPayout: RealmInstantPayoutSettings? = null
    /**
     * The JSON key is instant_transfer, not the property name, so renaming the property leaves the
     * payload key unchanged.
     */
    @get:SerializedName("instant_transfer")
    override var instantPayout by realmCasted<MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableInstantPayoutSettings>()
}
