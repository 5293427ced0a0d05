package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.EstimateDao
import com.evmemex.datastore.realm.dao.BaseRealmDao
import com.evmemex.datastore.realm.dao.BaseRealmDaoDefault3
import com.evmemex.datastore.realm.dao.RealmEstimateDao
import com.evmemex.datastore.realm.dao.RealmGenericDocumentDao
import com.evmemex.datastore.realm.entity.RealmDocument
import org.koin.core.scope.Scope

/**
 * Estimates are stored in the shared RealmDocument storage. The query creator is built for
 * DocumentType.ESTIMATE, and domainClass maps results to Estimate.
 */
internal object EstimateDaoFactory : (Scope, AccountHolder) -> EstimateDao {
    /**
     * Same collaborators and before-store hook as DocumentDaoFactory, all resolved from
     * accountScope. Keep both lists in step when adding a dependency.
     */
    override fun invoke(accountScope: Scope, account: AccountHolder): EstimateDao =
        RealmEstimateDao(
            dao = BaseRealmDao(
                helper = accountScope.get(),
                domainClass = Estimate::class.java,
                storageClass = RealmDocument::class.java,
                getDocumentType = null,
                queryCreator = RealmGenericDocumentDao.documentQueryCreator(DocumentType.ESTIMATE),
                beforeStoreAction = RealmGenericDocumentDao.beforeStoreAction(accountScope.get()),
                getDocumentState = BaseRealmDaoDefault3
            ),
            contentItemDao = accountScope.get(),
            settingsDao = accountScope.get(),
            featureDao = accountScope.get(),
            clientDao = accountScope.get(),
            fileDao = accountScope.get(),
            productDao = accountScope.get(),
            expenseDao = accountScope.get(),
            attachmentDao = accountScope.get(),
            timeDao = accountScope.get(),
            yabacus = accountScope.get()
        )
}
