/*
 * Account-scoped Koin definition that builds the content item DAO by wrapping a generated Realm
 * base DAO typed on the item model, its mutable form and its Realm entity.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.realm.dao.RealmDocumentContentItemDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmDocumentContentItem
import org.koin.core.scope.Scope

internal object DocumentContentItemDaoDefinition : (Scope, AccountHolder) -> DocumentContentItemDao {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): DocumentContentItemDao {
        // The base DAO's first argument is resolved from the account scope by type, and
        // persistentDao is passed as null.
        return RealmDocumentContentItemDao(
            generateBaseDao<Document.Content.Item, MutableDocument.MutableContent.MutableItem, RealmDocumentContentItem>(
                accountScope.get(),
                persistentDao = null
            )
        )
    }
}
