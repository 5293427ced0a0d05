/*
 * Realm model for a company's client-financing payment settings. It reports the immutable
 * ClientFinancing interface as its type, and its rocket loans link comes from the realmCasted
 * delegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmClientFinancing : MutableCompanySettings.MutablePayments.MutableClientFinancing, RealmModel {

    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.ClientFinancing::class.java

    override lateinit var _id: String

    /**
     * Holds the link as the concrete Realm class, while the property below is typed by the
     * interface.
     */
    protected var _rocketLoans: RealmRocketLoans? = null

    @get:SerializedName("rocket_loans")
    @set:SerializedName("rocket_loans")
    override var rocketLoans: MutableCompanySettings.MutablePayments.MutableClientFinancing.MutableRocketLoans? by realmCasted()
}
