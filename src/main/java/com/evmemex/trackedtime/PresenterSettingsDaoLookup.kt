package com.evmemex.trackedtime

import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import org.koin.core.qualifier.Qualifier
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

// Lazily resolves the SettingsDao from the injector of the owning object.
internal class PresenterSettingsDaoLookup(private val tag: Qualifier?) : (Any) -> Lazy<SettingsDao> {
    /**
     * No locking: the first read must stay on one thread, or the injector may be queried twice.
     */
    override fun invoke(thisRef: Any): Lazy<SettingsDao> = lazy(LazyThreadSafetyMode.NONE) {
        with(getDI(thisRef)) { instance<SettingsDao>(tag) }
    }
}
