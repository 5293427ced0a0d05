/*
 * Function object that fills a signature with the held printed name, date and file; the Date is
 * converted with toTimeZoneLess at each invoke, so the signature stores that converted value
 * rather than the raw Date.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.toTimeZoneLess
import java.util.Date

internal class SignatureInitializer(
    private val printedName: String,
    private val date: Date,
    private val file: File
) : (MutableDocument.MutableContent.MutableSignature) -> Unit {

    override fun invoke(signature: MutableDocument.MutableContent.MutableSignature) {
        signature.printedName = printedName
        signature.date = date.toTimeZoneLess()
        signature.file = file
    }
}
