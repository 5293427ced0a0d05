/*
 * Realm-persisted mutable signature entity whose properties map to JSON keys through Gson
 * SerializedName annotations. The date, file and legacy PDF properties are delegated, and each is
 * paired with a protected underscore-prefixed field of the stored type.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.DateTimeZoneLess
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.realmCasted
import com.evmemex.datastore.realm.realmDateTimeZoneLess
import io.realm.RealmModel
import java.util.Date

open class RealmSignature : MutableDocument.MutableContent.MutableSignature, RealmModel {

    /**
     * Ties this Realm class to the read-only Signature interface that it is the mutable form of.
     */
    override val immutableInterface: Class<out Entity> = Document.Content.Signature::class.java

    override lateinit var _id: String

    @SerializedName("printed_name")
    override var printedName: String? = ""

    // Stored column behind the delegated property that follows it
    protected lateinit var _date: Date
    @get:SerializedName("date")
    @set:SerializedName("date")
    override var date: DateTimeZoneLess? by realmDateTimeZoneLess()

    /**
     * Stored RealmFile column that pairs with the File-typed property below, which is delegated to
     * realmCasted().
     */
    protected var _file: RealmFile? = null
    @get:SerializedName("file")
    @set:SerializedName("file")
    override var file: File? by realmCasted()

    protected var _signedPdfLegacySupport: RealmFile? = null
    @get:SerializedName("signed_pdf_legacy_support")
    @set:SerializedName("signed_pdf_legacy_support")
    override var signedPdfLegacySupport: File? by realmCasted()
}
