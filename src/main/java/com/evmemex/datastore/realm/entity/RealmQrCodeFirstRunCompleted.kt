/*
 * Realm record noting that the QR code first run has finished, with QrCodeFirstRunCompleted as its
 * read-only type.
 */
package com.evmemex.datastore.realm.entity

import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.MutableQrCodeFirstRunCompleted
import com.evmemex.datastore.model.QrCodeFirstRunCompleted
import io.realm.RealmModel

open class RealmQrCodeFirstRunCompleted :
    MutableQrCodeFirstRunCompleted,
    RealmModel
{
    override val immutableInterface: Class<out Entity> = QrCodeFirstRunCompleted::class.java
    override lateinit var _id: String
    // Nullable, and it stays null until an invoice identifier is assigned.
    override var invoiceIdentifier: String? = null

}
