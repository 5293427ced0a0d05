/*
 * Lazily looks up an ephemeral document DAO in the dependency container reached from the owner
 * object, keyed by the stored type and tag.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.di.getDI
import java.lang.reflect.Type

class EphemeralDocumentDaoDelegateA(
  private val type: Type,
  private val tag: Any?
) : (Any) -> Lazy<EphemeralGenericDocumentDao<Document, out MutableDocument>> {

  override fun invoke(thisRef: Any): Lazy<EphemeralGenericDocumentDao<Document, out MutableDocument>> =
    lazy(LazyThreadSafetyMode.NONE) {
      thisRef.getDI().instanceFromType<EphemeralGenericDocumentDao<Document, out MutableDocument>>(type, tag)
    }
}
