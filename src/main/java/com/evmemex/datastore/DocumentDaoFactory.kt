/*
 * Supplies the account-scoped DocumentDao. It builds a generic Realm base DAO over RealmDocument,
 * then wraps it in a RealmDocumentDao together with the item, settings, client, file and other
 * DAOs taken from the same Koin scope. Its function type matches the creator that the
 * AccountScopedCreator classes accept.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmDocumentDao
import com.evmemex.datastore.realm.dao.RealmGenericDocumentDao
import com.evmemex.datastore.realm.entity.RealmDocument
import org.koin.core.scope.Scope

internal object DocumentDaoFactory : (Scope, AccountHolder) -> DocumentDao {
    /**
     * Each get() resolves by its inferred parameter type when this runs, so every dependency must
     * be defined in this scope or Koin throws. The query creator receives null rather than a
     * DocumentType.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): DocumentDao =
        RealmDocumentDao(
            realmDaoUtils = generateBaseDao<Document, MutableDocument, RealmDocument>(
                accountScope.get(),
                persistentDao = null,
                RealmGenericDocumentDao.documentQueryCreator(null),
                RealmGenericDocumentDao.beforeStoreAction(accountScope.get())
            ),
            itemDao = accountScope.get(),
            settingsDao = accountScope.get(),
            featureDao = accountScope.get(),
            clientDao = accountScope.get(),
            fileDao = accountScope.get(),
            productDao = accountScope.get(),
            expenseDao = accountScope.get(),
            documentContentAttachmentDao = accountScope.get(),
            timeDao = accountScope.get(),
            yabacus = accountScope.get()
        )
}
