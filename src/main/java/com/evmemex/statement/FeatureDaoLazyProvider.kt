package com.evmemex.statement

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.di.getDI

// Resolves the DAO from the owner's injector on first access.
internal class FeatureDaoLazyProvider(private val tag: Any?) : (Any) -> Lazy<FeatureDao> {

  override fun invoke(thisRef: Any): Lazy<FeatureDao> = lazy(LazyThreadSafetyMode.NONE) {
    // NONE means no locking: two threads reading first at once may each resolve the DAO.
    thisRef.getDI().instanceFromType(object : TypeReference<FeatureDao>() {}.type, tag)
  }
}
