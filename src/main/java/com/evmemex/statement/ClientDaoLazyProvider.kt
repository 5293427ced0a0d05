package com.evmemex.statement

import com.github.salomonbrys.kodein.TypeReference
import com.evmemex.datastore.model.ClientDao
import com.evmemex.di.getDI

// Resolves the DAO from the owner's injector on first access.
internal class ClientDaoLazyProvider(private val tag: Any?) : (Any) -> Lazy<ClientDao> {

  /**
   * NONE means no locking: two threads reading first at once may each resolve the DAO.
   */
  override fun invoke(thisRef: Any): Lazy<ClientDao> = lazy(LazyThreadSafetyMode.NONE) {
    thisRef.getDI().instanceFromType(object : TypeReference<ClientDao>() {}.type, tag)
  }
}
