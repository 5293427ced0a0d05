/*
 * Assembles the Realm-backed credit memo DAO from the account's Koin scope. Credit memos are
 * stored as the shared RealmDocument entity, so the base DAO gets a query creator keyed on
 * DocumentType.CREDIT_MEMO and a pre-store hook built from the client DAO. Ten more collaborators
 * are then resolved from the same scope and passed to RealmCreditMemoDao by position.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableCreditMemo
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.CreditMemoDao
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmCreditMemoDao
import com.evmemex.datastore.realm.dao.RealmGenericDocumentDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmDocument

import org.koin.core.scope.Scope

internal object CreditMemoDaoProvider : Function2<Scope, AccountHolder, CreditMemoDao> {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): CreditMemoDao {
        val helper = accountScope.get<RealmHelper>()
        // Purchase orders are built on RealmDocument the same way, so the document type given here
        // is what separates credit memos from other kinds in this base DAO.
        val dao = generateBaseDao<CreditMemo, MutableCreditMemo, RealmDocument>(
            helper,
            queryCreator = RealmGenericDocumentDao.documentQueryCreator(DocumentType.CREDIT_MEMO),
            beforeStoreAction = RealmGenericDocumentDao.beforeStoreAction(accountScope.get<ClientDao>())
        )
        // Every dependency comes from the account scope, so each type must be registered there
        // before this provider runs, or Koin throws while resolving it.
        val itemDao = accountScope.get<DocumentContentItemDao>()
        val settingsDao = accountScope.get<SettingsDao>()
        val featureDao = accountScope.get<FeatureDao>()
        val clientDao = accountScope.get<ClientDao>()
        val fileDao = accountScope.get<FileDao>()
        val productDao = accountScope.get<ProductDao>()
        val expenseDao = accountScope.get<ExpenseDao>()
        val timeDao = accountScope.get<TimeDao>()
        val attachmentDao = accountScope.get<DocumentContentAttachmentDao>()
        val yabacus = accountScope.get<Yabacus>()
        // Arguments are positional and follow a different order than the lookups above: the
        // attachment DAO goes third and the client DAO seventh. Check the constructor before
        // reordering anything.
        return RealmCreditMemoDao(
            dao,
            itemDao,
            attachmentDao,
            settingsDao,
            featureDao,
            fileDao,
            clientDao,
            productDao,
            expenseDao,
            timeDao,
            yabacus
        )
    }
}
