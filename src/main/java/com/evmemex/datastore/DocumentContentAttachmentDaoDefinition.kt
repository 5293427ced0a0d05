/*
 * Account-scoped Koin definition that builds the attachment DAO by wrapping a generated Realm base
 * DAO typed on the attachment model, its mutable form and its Realm entity.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.realm.dao.RealmDocumentContentAttachmentDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmDocumentContentAttachment
import org.koin.core.scope.Scope

internal object DocumentContentAttachmentDaoDefinition : (Scope, AccountHolder) -> DocumentContentAttachmentDao {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): DocumentContentAttachmentDao {
        // The first argument of generateBaseDao is resolved from the account scope by type, so
        // that scope must already provide it; no persistent DAO is attached.
        return RealmDocumentContentAttachmentDao(
            generateBaseDao<Document.Content.Attachment, MutableDocument.MutableContent.MutableAttachment, RealmDocumentContentAttachment>(
                accountScope.get(),
                persistentDao = null
            )
        )
    }
}
