/*
 * Function object that builds a fresh DocumentFiltering with its constructor defaults on each
 * call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.DocumentFiltering

internal object ClientProfileDocumentFilterDefault :
    () -> DocumentFiltering {
    override fun invoke(): DocumentFiltering = DocumentFiltering()
}
