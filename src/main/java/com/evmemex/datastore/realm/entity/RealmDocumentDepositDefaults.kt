/*
 * Holds a company's default deposit settings for invoices and for estimates as a Realm object.
 * Both invoice and estimate are exposed as the mutable deposit-defaults interface through
 * realmCasted. Each is declared beside a nullable RealmDepositDefaults field that has the same
 * name with a leading underscore.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmDocumentDepositDefaults : MutableCompanySettings.MutableDocumentDepositDefaults, RealmModel {

    override val immutableInterface: Class<out Entity> = CompanySettings.DocumentDepositDefaults::class.java

    @Suppress("PropertyName")
    override lateinit var _id: String

    @get:SerializedName("invoice")
    @set:SerializedName("invoice")
    override var invoice: MutableCompanySettings.MutableDepositDefaults? by realmCasted()

    @get:SerializedName("estimate")
    @set:SerializedName("estimate")
    override var estimate: MutableCompanySettings.MutableDepositDefaults? by realmCasted()

    /**
     * Both backing fields start as null, so either default may be absent.
     */
    @Suppress("PropertyName")
    protected var _invoice: RealmDepositDefaults? = null

    @Suppress("PropertyName")
    protected var _estimate: RealmDepositDefaults? = null
}
