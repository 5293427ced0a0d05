package com.evmemex.trackedtime

import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

// Lazily resolves the PreferenceDao from the injector of the owning object.
internal class PresenterPreferenceDaoLookup(private val tag: Qualifier?) : (Any) -> Lazy<PreferenceDao> {
    /**
     * This lazy value is unsynchronized, so it is only sound while every read happens on one
     * thread.
     */
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> = lazy(LazyThreadSafetyMode.NONE) {
        with(getDI(thisRef)) { instance<PreferenceDao>(tag) }
    }
}
