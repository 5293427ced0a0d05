/*
 * Defers an AppVersionDao lookup in the owner's DI container until the Lazy is first read.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.AppVersionDao
import com.evmemex.di.getDI

@Suppress("UNCHECKED_CAST")
internal class MainPresenterAppVersionDaoInstance(private val tag: Any?) : (Any) -> Lazy<AppVersionDao> {
    override fun invoke(thisRef: Any): Lazy<AppVersionDao> = lazy(LazyThreadSafetyMode.NONE) {
      // No locking is done here, and the tag selects which binding is used.
      thisRef.getDI().instanceFromType(object : TypeReference<AppVersionDao>() {}.type, tag) as AppVersionDao
    }
  }
