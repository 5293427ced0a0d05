/*
 * Gives each owner a lazy Yabacus, fetched from that owner's DI container by type and tag on first
 * access, without synchronization.
 */
package com.evmemex.document

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.Yabacus
import com.evmemex.di.getDI

class PresenterInstanceDelegate(private val tag: Any?) : (Any) -> Lazy<Yabacus> {
    override operator fun invoke(thisRef: Any): Lazy<Yabacus> = lazy(LazyThreadSafetyMode.NONE) {
        thisRef.getDI().instanceFromType(object : TypeReference<Yabacus>() {}.type, tag)
    }
}
