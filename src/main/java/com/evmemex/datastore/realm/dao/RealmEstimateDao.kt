/*
 * Stores estimates by reusing the generic Realm document dao with estimate types, and also serves
 * as its own ephemeral estimate dao. The constructor passes every dependency unchanged to the
 * parent. The first call to ephemeral() decides whether estimates go to a second dao over the
 * in-memory realm or to this instance.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralEstimateDao
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.MutableEstimate
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.realm.entity.RealmDocument

open class RealmEstimateDao(
    realmDaoUtils: RealmDaoUtils<Estimate, MutableEstimate, RealmDocument>,
    itemDao: DocumentContentItemDao,
    documentContentAttachmentDao: DocumentContentAttachmentDao,
    settingsDao: SettingsDao,
    featureDao: FeatureDao,
    fileDao: FileDao,
    clientDao: ClientDao,
    productDao: ProductDao,
    expenseDao: ExpenseDao,
    timeDao: TimeDao,
    yabacus: Yabacus
) :
    RealmGenericDocumentDao<Estimate, MutableEstimate>(
        realmDaoUtils,
        itemDao,
        documentContentAttachmentDao,
        settingsDao,
        featureDao,
        fileDao,
        clientDao,
        productDao,
        expenseDao,
        timeDao,
        yabacus
    ),
    EphemeralEstimateDao
{
    // Backed by the in-memory realm when one exists, otherwise this dao itself
    private val ephemeralDao : EphemeralEstimateDao by lazy {
        // Because of by lazy, inMemoryVersion is read only on first access; the result is cached,
        // so a later change to the helper does not affect it.
        realmHelper.inMemoryVersion?.let {
            // The nested dao is built on the in-memory realm with an estimate-only query, the
            // client-based before-store action, and ephemeral item and attachment daos. All other
            // collaborators are shared with this instance.
            RealmEstimateDao(
                generateBaseDao(
                    it,
                    this,
                    RealmGenericDocumentDao.documentQueryCreator(DocumentType.ESTIMATE),
                    RealmGenericDocumentDao.beforeStoreAction(clientDao)
                ),
                itemDao.ephemeral(),
                documentContentAttachmentDao.ephemeral(),
                settingsDao,
                featureDao,
                fileDao,
                clientDao,
                productDao,
                expenseDao,
                timeDao,
                yabacus
            )
        } ?: this
    }

    // The default lazy mode is synchronized, so concurrent first calls still build at most one
    // ephemeral dao.
    override fun ephemeral(): EphemeralEstimateDao = ephemeralDao
}
