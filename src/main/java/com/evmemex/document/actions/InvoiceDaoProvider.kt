/*
 * Resolves the InvoiceDao for the stored qualifier from the receiver's container and returns it
 * typed as Any.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

internal class InvoiceDaoProvider(private val tag: Qualifier) : (Any) -> Any {
    override operator fun invoke(receiver: Any): Any {
        return receiver.getDI().instanceFromType(InvoiceDao::class, tag)
    }
}
