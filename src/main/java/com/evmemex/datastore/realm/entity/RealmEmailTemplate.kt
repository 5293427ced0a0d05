/*
 * Holds one company email template for Realm and Gson: cc, bcc and message are nullable strings
 * under matching JSON keys, and immutableInterface names CompanySettings.EmailTemplate as its
 * read-only type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableCompanySettings
import io.realm.RealmModel

open class RealmEmailTemplate : MutableCompanySettings.MutableEmailTemplate, RealmModel {

    override lateinit var _id: String

    @SerializedName("cc")
    override var cc: String? = null

    @SerializedName("bcc")
    override var bcc: String? = null

    @SerializedName("message")
    override var message: String? = null

    override val immutableInterface: Class<out Entity> = CompanySettings.EmailTemplate::class.java
}
