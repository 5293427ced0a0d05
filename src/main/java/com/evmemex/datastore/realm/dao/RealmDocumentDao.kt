/*
 * Provides the Realm-backed store for documents, adding lookups by server id and by client,
 * invoice queries by currency and due date, job linking, and an in-memory variant. Query methods
 * build a RealmDaoCall whose block narrows the document query through field-path helpers and
 * filters inherited from RealmGenericDocumentDao. The client query first reads the client
 * synchronously inside a transaction and then builds the document query from that client's fields.
 * The in-memory variant is a second instance of this same class, created lazily on first use.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.toTimeZoneLess
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.datastore.model.EphemeralDocumentDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings
import com.evmemex.datastore.realm.entity.RealmDocumentSortable
import com.evmemex.datastore.realm.entity.RealmDocumentStates
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.lessThan

import java.util.Calendar
import java.util.Currency

/**
 * Every collaborator is forwarded unchanged to the generic parent, which supplies realmHelper,
 * mutate and the shared filters used below.
 */
class RealmDocumentDao(
        realmDaoUtils: RealmDaoUtils<Document, MutableDocument, RealmDocument>,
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
) : RealmGenericDocumentDao<Document, MutableDocument>(realmDaoUtils,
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
), EphemeralDocumentDao {

    /**
     * The first call builds ephemeralDao, and the result may be this same instance when no
     * in-memory realm exists.
     */
    override fun ephemeral(): EphemeralDocumentDao {
        return ephemeralDao
    }

    /**
     * Matches server primary keys in serverIds and then applies filterNotDeleted.
     */
    override fun allByServerIds(serverIds: List<String>): QueryDaoCall<List<Document>> {
        return RealmDaoCall.forQueryAll(realmHelper, this) {
            serverPrimaryKeyIn(serverIds).filterNotDeleted()
        }
    }

    /**
     * Both sort keys are descending, so the newest docDate comes first and ties fall to the higher
     * docNumber.
     */
    override fun allByClient(clientId: String, filtering: DocumentFiltering): QueryDaoCall<List<Document>> {
        val sort = DaoSort.DESC
        val sortBy = listOf(
                DaoSortField(RealmDocument::content, RealmDocumentContent::docDate, order = sort),
                DaoSortField(RealmDocument::sortable, RealmDocumentSortable::docNumber, order = sort)
        )

        return RealmDaoCall.forTransactionWithQueryResult(realmHelper) {
            // The client is read with sync() inside the transaction, so the lookup has finished
            // before the query is built; a missing client gives null.
            val client = clientDao.get(clientId).sync().result as Client?

            val clientName = client?.serverId
            // When the client, its content or billingName is absent, filtering gets an empty
            // billing name instead of null.
            val clientBillingName = client?.content?.billingName ?: ""

            // The labelled this hands this dao, not the enclosing lambda's receiver, to the query
            // as its owner.
            RealmDaoCall.forQueryAll(realmHelper, this@RealmDocumentDao, sortBy) {
                filterByClientQuery(clientId, clientName, clientBillingName, filtering)
            }
        }
    }

    /**
     * This and the next two overrides only forward to the parent implementation without changing
     * arguments or results.
     */
    override fun countByClient(clientId: String, filtering: DocumentFiltering): QueryDaoCall<Long> {
        return super.countByClient(clientId, filtering)
    }

    override fun sumBalanceByClient(clientId: String, filtering: DocumentFiltering, currency: Currency): QueryDaoCall<Long> {
        return super.sumBalanceByClient(clientId, filtering, currency)
    }

    override fun hasDocumentByClient(clientId: String, filtering: DocumentFiltering, currency: Currency?): QueryDaoCall<Boolean> {
        return super.hasDocumentByClient(clientId, filtering, currency)
    }

    /**
     * The result is narrowed by currency code, then by filterUnpaidInvoice, then by a due date
     * strictly earlier than now.
     */
    override fun getOverdueInvoices(currency: Currency): QueryDaoCall<List<Document>> {
        return RealmDaoCall.forQueryAll(realmHelper, this) {
            equalTo(RealmDocument::content, RealmDocumentContent::settings, RealmDocumentPresetSettings::currencyCode, value = currency)
            filterUnpaidInvoice()
            // The current time passes through toTimeZoneLess before the comparison, so stored due
            // dates are compared on the same basis.
            lessThan(RealmDocument::states, RealmDocumentStates::dueDate, value = Calendar.getInstance().toTimeZoneLess().time)
        }

    }

    /**
     * This uses the same currency and unpaid filters as getOverdueInvoices but sets no due-date
     * bound.
     */
    override fun getUnpaidInvoices(currency: Currency): QueryDaoCall<List<Document>> {
        return RealmDaoCall.forQueryAll(realmHelper, this) {
            equalTo(RealmDocument::content, RealmDocumentContent::settings, RealmDocumentPresetSettings::currencyCode, value = currency)
            filterUnpaidInvoice()
        }

    }

    /**
     * Results are sorted by dueDate ascending, and no currency filter is applied.
     */
    override fun getForToday(): QueryDaoCall<List<Document>> {
        return RealmDaoCall.forQueryAll(realmHelper, this, listOf(
                DaoSortField(RealmDocument::states, RealmDocumentStates::dueDate, order = DaoSort.ASC)
        )) {
            filterUnpaidInvoice()
            // The bound is 30 days after the current moment, for example day 10 of the year gives
            // day 40. There is no lower bound, so due dates already past are included. The raw
            // Calendar time is not converted with toTimeZoneLess.
            val date = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 30)
            }.time
            lessThan(RealmDocument::states, RealmDocumentStates::dueDate, value = date)
        }
    }

    /**
     * Inside the mutate block, this.jobId is the document's field, while jobId alone is the
     * parameter that shadows it.
     */
    override fun linkJob(documentId: String, jobId: String): TransactionDaoCall {
        return mutate(documentId) {
            this.jobId = jobId
        }
    }

    override fun unlinkJob(documentId: String): TransactionDaoCall {
        return mutate(documentId) {
            jobId = null
        }
    }

    // Backed by the in-memory realm when one is available, otherwise this dao itself
    private val ephemeralDao: EphemeralDocumentDao by lazy {
        // This runs only once, and whether an in-memory realm exists is decided at that moment.
        val inMemoryVersion = realmHelper.inMemoryVersion
        if (inMemoryVersion != null) {
            // The in-memory base dao gets the same beforeStoreAction(clientDao), so documents
            // stored there pass through the same pre-store step.
            val realmDaoUtils = generateBaseDao<Document, MutableDocument, RealmDocument>(
                    inMemoryVersion,
                    this,
                    beforeStoreAction = beforeStoreAction(clientDao)
            )
            // Item and attachment daos switch to their ephemeral versions so document content
            // stays in memory, while the other daos are shared with the persistent store.
            RealmDocumentDao(
                    realmDaoUtils,
                    itemDao = itemDao.ephemeral(),
                    documentContentAttachmentDao = documentContentAttachmentDao.ephemeral(),
                    settingsDao = settingsDao,
                    featureDao = featureDao,
                    fileDao = fileDao,
                    clientDao = clientDao,
                    productDao = productDao,
                    expenseDao = expenseDao,
                    timeDao = timeDao,
                    yabacus = yabacus)
        } else this
    }
}
