/*
 * Gives each owner a lazy DocumentDao, fetched from the owner's Kodein container under the
 * optional tag when it is first read.
 */
package com.evmemex.statement

import com.evmemex.datastore.model.DocumentDao
import com.evmemex.di.getDI

class DocumentDaoLazy(private val tag: Any? = null) : (Any) -> Lazy<DocumentDao> {
    override
    fun invoke(thisRef: Any): Lazy<DocumentDao> {
        // NONE mode does no locking, so read it from one thread.
        return lazy<DocumentDao>(LazyThreadSafetyMode.NONE) {
            val di = thisRef.getDI()
            val taToken = DocumentDaoTypeReference()
            di.instanceFromType<DocumentDao>(taToken.type, tag)
        }
    }
}
