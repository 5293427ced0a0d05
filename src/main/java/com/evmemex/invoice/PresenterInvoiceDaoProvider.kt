/*
 * Builds, for a given owner object, a lazy InvoiceDao that is looked up from that owner's DI
 * container using the type and tag stored here.
 */
package com.evmemex.invoice

import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.di.getDI
import java.lang.reflect.Type

class PresenterInvoiceDaoProvider(
    private val type: Type,
    private val tag: Any?

) : (Any) -> Lazy<InvoiceDao> {

    override fun invoke(thisRef: Any): Lazy<InvoiceDao> {
        // NONE mode skips synchronization, so first access must not race across threads; the
        // lookup runs on first access, not on invoke, and the Lazy keeps the result.
        return lazy(LazyThreadSafetyMode.NONE) {

            thisRef.getDI().instanceFromType(type, tag)
        }
    }

}
