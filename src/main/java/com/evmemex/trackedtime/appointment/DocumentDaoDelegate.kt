/*
 * Builds, for an owning object, a Lazy that resolves a DocumentDao through DocumentDaoInstance on
 * first read; LazyThreadSafetyMode.NONE means no locking.
 */
package com.evmemex.trackedtime.appointment

import com.evmemex.datastore.model.DocumentDao
import org.koin.core.qualifier.Qualifier

class DocumentDaoDelegate(val tag: Qualifier? = null) :
    (Any) -> Lazy<DocumentDao> {
    override fun invoke(
        thisRef: Any,
    ): Lazy<DocumentDao> =
        lazy(
            LazyThreadSafetyMode.NONE,
            DocumentDaoInstance(thisRef, tag),
        )
}
