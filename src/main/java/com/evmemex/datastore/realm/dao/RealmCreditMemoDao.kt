/*
 * Provides the credit memo dao on top of the generic document dao and passes every collaborator
 * straight to the superclass. Its ephemeral view is built lazily, once. If the realm helper has an
 * in-memory version, the view is a second instance wired to that realm, with ephemeral item and
 * attachment daos. Otherwise the view is this same instance.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.CreditMemo
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralCreditMemoDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.MutableCreditMemo
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.realm.entity.RealmDocument

open class RealmCreditMemoDao
constructor(
    realmDaoUtils: RealmDaoUtils<CreditMemo, MutableCreditMemo, RealmDocument>,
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
) : RealmGenericDocumentDao<CreditMemo, MutableCreditMemo>(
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
    EphemeralCreditMemoDao {
    // Each call returns the same lazily built instance, so the in-memory dao is created at most
    // once per outer dao.
    override fun ephemeral(): EphemeralCreditMemoDao =
        ephemeralDao

    // Uses the in-memory realm when available, otherwise falls back to this dao
    private val ephemeralDao: EphemeralCreditMemoDao by lazy {
        // Inside run, this is the in-memory version and is passed first to generateBaseDao, while
        // the labelled this names the outer dao.
        this@RealmCreditMemoDao.realmHelper.inMemoryVersion?.run {
            // The base dao gets the credit memo query creator and a before-store action built from
            // clientDao. The other collaborators are shared unchanged.
            RealmCreditMemoDao(
                generateBaseDao<CreditMemo, MutableCreditMemo, RealmDocument>(
                    this, this@RealmCreditMemoDao,
                    RealmGenericDocumentDao.documentQueryCreator(DocumentType.CREDIT_MEMO),
                    beforeStoreAction = RealmGenericDocumentDao.beforeStoreAction(clientDao)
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
        }
            ?: this@RealmCreditMemoDao
    }
}
