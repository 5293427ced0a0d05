/*
 * Produces a Lazy FeatureDao. The DI lookup through the owner waits until the first read, and its
 * result is kept afterwards.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

@Suppress("UNCHECKED_CAST")
internal class MainPresenterFeatureDaoInstance(private val tag: Any?) : (Any) -> Lazy<FeatureDao> {
    override fun invoke(thisRef: Any): Lazy<FeatureDao> = lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType(object : TypeReference<FeatureDao>() {}.type, tag) as FeatureDao
    }
  }
