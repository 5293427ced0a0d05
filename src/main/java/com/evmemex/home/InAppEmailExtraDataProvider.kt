/*
 * Ignores its triple and always supplies the shared InAppEmailExtraData writer for tracking
 * extras.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Document

internal object InAppEmailExtraDataProvider : (Triple<Int, Document, Boolean>) -> (MutableMap<String, Any>) -> Unit {

    override fun invoke(triple: Triple<Int, Document, Boolean>) = InAppEmailExtraData

}
