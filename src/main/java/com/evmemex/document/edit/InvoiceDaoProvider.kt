/*
 * Gives each object a lazy handle that fetches the InvoiceDao under the tag from its getDI
 * container on first read.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.di.getDI
import kotlin.LazyThreadSafetyMode

class InvoiceDaoProvider(private val tag: Any?) : (Any) -> Lazy<InvoiceDao> {
    override fun invoke(thisRef: Any): Lazy<InvoiceDao> = lazy(LazyThreadSafetyMode.NONE) {
        getDI(thisRef).instanceFromType(InvoiceDaoTypeRef().type, tag)
    }
}
