/*
 * Realm entity for a company's card payment settings, holding one nested Stripe settings object.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmCardPayments : MutableCompanySettings.MutablePayments.MutableCardPayments,
    RealmModel {

    override lateinit var _id: String

    /**
     * Holds the concrete RealmStripeSettings, while stripe is declared with the interface type and
     * delegated to realmCasted(). It is lateinit and non-null, so it must be set before stripe is
     * first read.
     */
    protected lateinit var _stripe: RealmStripeSettings
    @get:SerializedName("stripe")
    @set:SerializedName("stripe")
    override var stripe: CompanySettings.Payments.StripeSettings by realmCasted()

    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.CardPayments::class.java
}
