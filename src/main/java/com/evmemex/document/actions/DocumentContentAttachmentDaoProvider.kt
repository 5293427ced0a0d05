/*
 * Resolves a DocumentContentAttachmentDao through the receiver's getDI container, keyed by type
 * and the qualifier tag given at construction; the receiver is used only to reach that container.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.di.getDI

import org.koin.core.qualifier.Qualifier

class DocumentContentAttachmentDaoProvider(private val tag: Qualifier?) : (Any) -> DocumentContentAttachmentDao {
    override operator fun invoke(receiver: Any): DocumentContentAttachmentDao = receiver.getDI().instanceFromType(DocumentContentAttachmentDao::class, tag)
}
