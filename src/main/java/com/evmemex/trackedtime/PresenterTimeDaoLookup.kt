package com.evmemex.trackedtime

import com.evmemex.datastore.model.TimeDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

// Lazily resolves the TimeDao from the injector of the owning object.
internal class PresenterTimeDaoLookup(private val tag: Qualifier?) : (Any) -> Lazy<TimeDao> {
    /**
     * The tag is passed through unchanged to pick which TimeDao binding is returned.
     */
    override fun invoke(thisRef: Any): Lazy<TimeDao> = lazy(LazyThreadSafetyMode.NONE) {
        with(getDI(thisRef)) { instance<TimeDao>(tag) }
    }
}
