/*
 * Purchase-order DAO that reuses the generic document DAO unchanged and adds only ephemeral().
 * That method lazily builds a second RealmPurchaseOrderDao on the in-memory realm. The copy gets
 * ephemeral item and attachment DAOs and shares every other collaborator with this instance.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralPurchaseOrderDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.MutablePurchaseOrder
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.PurchaseOrder
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.realm.entity.RealmDocument

/**
 * Every constructor argument goes straight to RealmGenericDocumentDao; this subclass holds no
 * other state besides the lazy ephemeralDao.
 */
internal class RealmPurchaseOrderDao(
    realmDaoUtils: RealmDaoUtils<PurchaseOrder, MutablePurchaseOrder, RealmDocument>,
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
    RealmGenericDocumentDao<PurchaseOrder, MutablePurchaseOrder>(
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
    EphemeralPurchaseOrderDao {
    // Copy of this dao backed by the in-memory realm; falls back to this dao when there is none
    private val ephemeralDao: EphemeralPurchaseOrderDao by lazy {
        // Read once, on first access, because of lazy; an in-memory realm that appears later is
        // not picked up by this instance.
        val inMemoryRealm = realmHelper.inMemoryVersion
        if (inMemoryRealm != null) {
            // The query creator gets DocumentType.PURCHASE_ORDER, and the before-store action gets
            // the shared clientDao.
            val ephemeralRealmDaoUtils = generateBaseDao<PurchaseOrder, MutablePurchaseOrder, RealmDocument>(
                inMemoryRealm,
                this,
                documentQueryCreator(DocumentType.PURCHASE_ORDER),
                beforeStoreAction(clientDao)
            )

            // Only these two DAOs switch to ephemeral variants; the settings, feature, file,
            // client, product, expense and time DAOs and yabacus are passed as they are.
            val ephemeralItemDao = itemDao.ephemeral()
            val ephemeralAttachmentDao = documentContentAttachmentDao.ephemeral()

            RealmPurchaseOrderDao(
                ephemeralRealmDaoUtils,
                ephemeralItemDao,
                ephemeralAttachmentDao,
                settingsDao,
                featureDao,
                fileDao,
                clientDao,
                productDao,
                expenseDao,
                timeDao,
                yabacus
            )
        } else {
            // In this case, writes made through ephemeral() reach the same realm as this DAO.
            this
        }
    }

    /**
     * The value is built on the first call and cached, so every call returns the same instance.
     */
    override fun ephemeral(): EphemeralPurchaseOrderDao {
        return ephemeralDao
    }
}
