/*
 * Holds a document's link URLs as a Realm record, mapped to snake_case JSON keys through Gson.
 * Each URL is a non-null String with a default, and pDocument is a nullable reference to a
 * RealmDocument.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class RealmDocumentLinks : RealmModel, MutableDocument.MutableLinks {

    override val immutableInterface: Class<out Entity> =
        Document.Links::class.java

    @PrimaryKey
    @Required
    override lateinit var _id: String

    /**
     * Stays null until a RealmDocument is assigned.
     */
    override var pDocument: RealmDocument? = null

    @SerializedName("portal_url")
    override var portalUrl: String = ""

    @SerializedName("beacon_url")
    override var beaconUrl: String = ""

    @SerializedName("notify_payment_url")
    override var notifyPaymentUrl: String = ""

    @SerializedName("electronic_payment_url")
    override var electronicPaymentUrl: String = ""
}
