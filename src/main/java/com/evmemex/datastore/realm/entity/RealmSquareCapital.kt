/*
 * Stores the Square Capital offer listed under merchant financing: a title, a link and whether the
 * merchant is prequalified. It is tied to its immutable interface for read-only use.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RealmSquareCapital : MutableCompanySettings.MutablePayments.MutableMerchantFinancing.MutableSquareCapital, RealmModel {
    override val immutableInterface: Class<out Entity> = CompanySettings.Payments.MerchantFinancing.SquareCapital::class.java

    override lateinit var _id : String

    /**
     * Title and url are lateinit and must be set before they are read; prequalified starts as
     * false.
     */
    @SerializedName("title") override lateinit var title : String
    @SerializedName("url") override lateinit var url : String
    @SerializedName("prequalified") override var prequalified : Boolean = false
}
