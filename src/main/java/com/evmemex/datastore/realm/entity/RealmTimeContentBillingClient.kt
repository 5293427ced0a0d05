/*
 * Persists one billing-client entry of a time record's content in Realm. It holds a Gson-mapped
 * reference, a dirty flag and the read-only interface it maps to, and it exposes its linked
 * RealmClient as the model's Client through a delegate.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableTime
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.realm.realmCasted
import io.realm.RealmModel

open class RealmTimeContentBillingClient : MutableTime.MutableContent.MutableBillingClient, RealmModel {

    override lateinit var _id: String

    /**
     * Starts false when the object is built, and nothing in this class changes it.
     */
    override var _isDirty: Boolean = false

    override val immutableInterface: Class<out Entity> = Time.Content.BillingClient::class.java

    @SerializedName("reference")
    override lateinit var reference: RealmReference

    // Realm-stored value behind the delegated [client] property
    protected var _client: RealmClient? = null

    override var client: Client? by realmCasted()
}
