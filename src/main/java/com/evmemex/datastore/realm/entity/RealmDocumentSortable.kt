/*
 * Holds a document's nullable number for the Sortable model, read from the doc_number JSON key. If
 * the key is missing, the number stays null.
 */
package com.evmemex.datastore.realm.entity

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableDocument
import io.realm.RealmModel

open class RealmDocumentSortable : MutableDocument.MutableSortable, RealmModel {

    override lateinit var _id: String

    @SerializedName("doc_number")
    override var docNumber: String? = null

    /**
     * Points to the read-only Sortable interface.
     */
    override val immutableInterface: Class<out Entity> = Document.Sortable::class.java

}
