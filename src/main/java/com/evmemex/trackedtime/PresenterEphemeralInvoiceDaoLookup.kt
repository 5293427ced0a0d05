package com.evmemex.trackedtime

import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

// Lazily resolves the EphemeralInvoiceDao from the injector of the owning object.
internal class PresenterEphemeralInvoiceDaoLookup(private val tag: Qualifier?) : (Any) -> Lazy<EphemeralInvoiceDao> {
    /**
     * Resolved on first read, not at creation, so the injector of thisRef must be reachable by
     * then.
     */
    override fun invoke(thisRef: Any): Lazy<EphemeralInvoiceDao> = lazy(LazyThreadSafetyMode.NONE) {
        with(getDI(thisRef)) { instance<EphemeralInvoiceDao>(tag) }
    }
}
