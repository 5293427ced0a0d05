/*
 * Supplies a lazily resolved FeatureAdoptionDao for a given owner, looking it up by type and the
 * stored tag in that owner's dependency container on first access.
 */
package com.evmemex.page

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureAdoptionDao
import com.evmemex.di.getDI

private class FeatureAdoptionDaoLazyProvider(private val tag: Any?) : Function1<Any, Lazy<FeatureAdoptionDao>> {
  /**
   * NONE mode takes no lock, so the first read of this lazy value must not happen from several
   * threads at once.
   */
  override fun invoke(thisRef: Any): Lazy<FeatureAdoptionDao> = lazy(LazyThreadSafetyMode.NONE) {
    thisRef.getDI().instanceFromType<FeatureAdoptionDao>(
        object : TypeReference<FeatureAdoptionDao>() {}.type,
        tag
    )
  }
}
