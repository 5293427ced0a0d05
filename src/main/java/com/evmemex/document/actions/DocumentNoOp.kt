/*
 * A document consumer that ignores its argument and does nothing.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document

internal object DocumentNoOp : (Document) -> Unit {
    override fun invoke(document: Document) = Unit
}
