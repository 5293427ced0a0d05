/*
 * Lazily resolves PreferenceDao from the owner's DI container under the given tag, then caches it,
 * with no thread synchronization.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI

@Suppress("UNCHECKED_CAST")
internal class MainPresenterPreferenceDaoInstance(private val tag: Any?) : (Any) -> Lazy<PreferenceDao> {
    override fun invoke(thisRef: Any): Lazy<PreferenceDao> = lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType(object : TypeReference<PreferenceDao>() {}.type, tag) as PreferenceDao
    }
  }
