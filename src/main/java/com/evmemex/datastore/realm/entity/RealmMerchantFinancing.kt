/*
 * Defines a Realm-stored merchant financing record that holds at most one Square Capital entry. It
 * is exposed through the mutable settings interface and reports its read-only counterpart.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RealmMerchantFinancing() : MutableCompanySettings.MutablePayments.MutableMerchantFinancing, RealmModel {

    override lateinit var _id: String

    /**
     * Names the immutable model interface that this stored object stands for.
     */
    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.MerchantFinancing::class.java

    // Backing link for the casted squareCapital delegate
    protected var _squareCapital: RealmSquareCapital? = null

    /**
     * The Gson name sits on the accessors because this property is delegated rather than a plain
     * field.
     */
    @get:SerializedName("square_capital")
    @set:SerializedName("square_capital")
    override var squareCapital : MutableCompanySettings.MutablePayments.MutableMerchantFinancing.MutableSquareCapital? by realmCasted()
}
