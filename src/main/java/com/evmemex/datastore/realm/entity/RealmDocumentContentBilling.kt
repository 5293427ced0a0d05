/*
 * Billing content of a document, kept as a Realm object and mapped to JSON field names through
 * Gson annotations. Plain text contact fields are stored as they are. The address data, reference
 * and client are exposed under their model interface types through realmCasted delegates, while
 * Realm persists the concrete Realm entity held in each matching underscore field.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.realm.realmCasted

import io.realm.RealmModel

open class RealmDocumentContentBilling : MutableDocument.MutableContent.MutableBilling, RealmModel {

    /**
     * Links this mutable Realm class to its read-only model type, Document.Content.Billing.
     */
    override val immutableInterface: Class<out Entity> = Document.Content.Billing::class.java

    /**
     * Being lateinit, it must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var _id: String

    @SerializedName("name")
    override var name: String? = null

    @SerializedName("email")
    override var email: String? = null

    @SerializedName("address")
    override var address: String? = null

    // Realm-backed storage for the addressData delegate
    @Suppress("PropertyName")
    protected var _addressData: RealmAddressData? = null

    @get:SerializedName("address_data")
    override var addressData by realmCasted<AddressData?>()

    @SerializedName("phone")
    override var phone: String? = null

    @SerializedName("mobile")
    override var mobile: String? = null

    // Realm-backed storage for the reference delegate
    @Suppress("PropertyName")
    var _reference: RealmReference? = null

    @get:SerializedName("reference")
    override var reference by realmCasted<Reference?>()

    // Realm-backed storage for the client delegate
    @Suppress("PropertyName")
    protected var _client: RealmClient? = null

    /**
     * Has no SerializedName annotation, unlike the other delegated properties here.
     */
    override var client by realmCasted<Client?>()
}
