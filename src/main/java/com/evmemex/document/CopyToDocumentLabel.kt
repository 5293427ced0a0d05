/*
 * Turns a value into display text: a DocumentType gives its localized name, null gives an empty
 * string, anything else its toString.
 */
package com.evmemex.document

import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.localizedName

object CopyToDocumentLabel : Function1<Any?, CharSequence> {
    override operator fun invoke(value: Any?) = when (value) {
        is DocumentType -> value.localizedName
        else -> value?.toString() ?: ""
    }
}
