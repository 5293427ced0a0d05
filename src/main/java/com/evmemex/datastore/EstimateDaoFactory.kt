/*
 * Builds the account-scoped EstimateDao the same way as the general document factory. The
 * difference is that the base DAO is typed to Estimate and MutableEstimate, and its query creator
 * is given DocumentType.ESTIMATE, while storage still targets RealmDocument. All other DAOs come
 * from the caller's Koin scope.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.model.MutableEstimate
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.dao.RealmEstimateDao
import com.evmemex.datastore.realm.dao.RealmGenericDocumentDao
import com.evmemex.datastore.realm.entity.RealmDocument
import org.koin.core.scope.Scope

internal object EstimateDaoFactory : (Scope, AccountHolder) -> EstimateDao {
    /**
     * Dependencies are looked up on every invocation by their inferred types, so a missing scope
     * definition makes Koin throw here. The before-store hook is the same document hook the
     * general document factory uses.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): EstimateDao =
        RealmEstimateDao(
            realmDaoUtils = generateBaseDao<Estimate, MutableEstimate, RealmDocument>(
                accountScope.get(),
                persistentDao = null,
                RealmGenericDocumentDao.documentQueryCreator(DocumentType.ESTIMATE),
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
