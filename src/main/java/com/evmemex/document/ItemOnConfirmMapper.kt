/*
 * Replaces every Boolean emission, true or false, with the item given at construction.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import io.reactivex.functions.Function

class ItemOnConfirmMapper(val item: Document.Content.Item) : Function<Boolean, Document.Content.Item> {
    override fun apply(confirmed: Boolean): Document.Content.Item = item
}
