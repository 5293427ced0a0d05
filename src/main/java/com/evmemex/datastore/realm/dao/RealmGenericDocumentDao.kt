/*
 * Shared Realm DAO for documents of type E. On top of RealmDaoUtils and the delegated server,
 * dirty and deletable DAOs, it adds UI list queries, client matching, client assignment,
 * signatures, attachments, deposits, discounts and item editing. Simple edits go through
 * mutate(documentId) or itemDao.mutate. Composite operations open RealmDaoCall.forTransaction and
 * call sync() on other calls inside that block, so their reads and writes run in a fixed order.
 * The query helpers each return the RealmQuery they extend, so subclasses and the methods here can
 * chain them.
 */
package com.evmemex.datastore.realm.dao

import android.net.Uri
import com.evmemex.DateRange
import com.evmemex.toTimeZoneLess
import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericDeletableDao
import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericServerDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.model.ApplicableTaxInfo
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Estimate
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.File
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutableKeyValue
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.Time
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.model.bootstrapWithSettings
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentCalculation
import com.evmemex.datastore.realm.entity.RealmDocumentCalculationPayments
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import com.evmemex.datastore.realm.entity.RealmDocumentPresetSettings
import com.evmemex.datastore.realm.entity.RealmDocumentSortable
import com.evmemex.datastore.realm.entity.RealmDocumentStates
import com.evmemex.datastore.realm.entity.RealmReference
import com.evmemex.datastore.realm.equalTo
import com.evmemex.datastore.realm.freeze
import com.evmemex.datastore.realm.greaterThanOrEqualTo
import com.evmemex.datastore.realm.`in`
import com.evmemex.datastore.realm.isNotNull
import com.evmemex.datastore.realm.isNull
import com.evmemex.datastore.realm.lessThan
import com.evmemex.datastore.realm.lessThanOrEqualTo
import io.realm.Realm
import io.realm.RealmQuery
import java.util.Calendar
import java.util.Currency
import java.util.Date

/**
 * Subclasses fix the document types. Items and attachments are edited through itemDao and
 * documentContentAttachmentDao by their own ids, not through the document. The other DAOs supply
 * settings, clients, products, expenses, files and times on demand.
 */
abstract class RealmGenericDocumentDao<E : Document, ME : MutableDocument>(
    realmDaoUtils: RealmDaoUtils<E, ME, RealmDocument>,
    internal val itemDao: DocumentContentItemDao,
    internal val documentContentAttachmentDao: DocumentContentAttachmentDao,
    internal val settingsDao: SettingsDao,
    internal val featureDao: FeatureDao,
    internal val fileDao: FileDao,
    internal val clientDao: ClientDao,
    internal val productDao: ProductDao,
    internal val expenseDao: ExpenseDao,
    internal val timeDao: TimeDao,
    internal val yabacus: Yabacus
) : RealmDaoUtils<E, ME, RealmDocument> by realmDaoUtils,
    GenericServerDao<String, E> by BaseRealmServerDao(realmDaoUtils),
    GenericDirtyDao<String, E> by BaseRealmDirtyDao(realmDaoUtils),
    GenericDeletableDao<String, E> by BaseRealmDeletableDao(realmDaoUtils),
    GenericDocumentDao<E, ME> {

    /**
     * Factories that return shared function objects, usable without an instance of the DAO.
     */
    companion object {
        /**
         * The documentType, which may be null, is passed unchanged to
         * RealmGenericDocumentDaoDocumentQueryCreator, which builds the query.
         */
        fun documentQueryCreator(documentType: DocumentType?): (Realm) -> RealmQuery<RealmDocument> =
            RealmGenericDocumentDaoDocumentQueryCreator(documentType)

        /**
         * Builds the hook run on a document before it is stored. The hook is given the client DAO.
         */
        fun beforeStoreAction(clientDao: ClientDao): (MutableDocument) -> Unit =
            RealmGenericDocumentDaoBeforeStoreAction(clientDao)
    }

    //region Query helpers shared with the subclasses
    /**
     * Done estimates are the approved and declined ones; null applies no status filter.
     */
    internal fun estimateStatusForQuery(onlyDoneEstimate: Boolean?): List<Estimate.Status>? = when (onlyDoneEstimate) {
        // Null means no status filter, so prepareForUI keeps estimates of every status.
        null -> null
        true -> listOf(Estimate.Status.APPROVED, Estimate.Status.DECLINED)
        // False keeps only pending estimates.
        false -> listOf(Estimate.Status.PENDING)
    }

    /**
     * Applies the UI filters in a fixed order: date range, fully paid flag, estimate statuses,
     * then the id list. Null skips each of the first three. The id list is mapped to strings and
     * passed to fieldIn on the primary key, even when it is null. Zombie and deleted documents are
     * always excluded at the end.
     */
    internal fun prepareForUI(
        query: RealmQuery<RealmDocument>,
        dateRange: DateRange?,
        withIds: List<*>?,
        onlyFullyPaid: Boolean?,
        estimateStatuses: List<Estimate.Status>?
    ): RealmQuery<RealmDocument> = query
        .run {
            // Both date bounds are inclusive, so a document whose docDate equals
            // dateRange.upperBound is kept.
            if (dateRange == null) this
            else greaterThanOrEqualTo(RealmDocument::content, RealmDocumentContent::docDate, value = dateRange.lowerBound)
                .lessThanOrEqualTo(RealmDocument::content, RealmDocumentContent::docDate, value = dateRange.upperBound)
        }
        .run {
            // True keeps fully paid documents and false keeps those with a balance left.
            if (onlyFullyPaid == null) this
            else equalTo(RealmDocument::calculation, RealmDocumentCalculation::payments, RealmDocumentCalculationPayments::isFullyPaid, value = onlyFullyPaid)
        }
        .run {
            // Keeps documents whose state status is any of the given ones. For example, done
            // estimates pass APPROVED and DECLINED.
            if (estimateStatuses == null) this
            else `in`(RealmDocument::states, RealmDocumentStates::status, values = estimateStatuses.toTypedArray())
        }
        .fieldIn(primaryKeyColumnName, withIds?.map { it.toString() })
        .equalTo(RealmDocument::zombie, value = false)
        .filterNotDeleted()

    /**
     * Compares the currency code in the document's preset settings with the given Currency.
     */
    internal fun filterByCurrency(query: RealmQuery<RealmDocument>, currency: Currency): RealmQuery<RealmDocument> =
        query.equalTo(RealmDocument::content, RealmDocumentContent::settings, RealmDocumentPresetSettings::currencyCode, value = currency)

    /**
     * Unpaid here means the calculated payments are not fully paid, whatever the paid date says.
     */
    internal fun filterUnpaidInvoice(query: RealmQuery<RealmDocument>): RealmQuery<RealmDocument> =
        query.equalTo(RealmDocument::calculation, RealmDocumentCalculation::payments, RealmDocumentCalculationPayments::isFullyPaid, value = false)

    /**
     * Unpaid by state: no paid date is recorded. This can disagree with the calculated flag that
     * filterUnpaidInvoice uses.
     */
    internal fun filterUnpaidInvoiceByPaidDate(query: RealmQuery<RealmDocument>): RealmQuery<RealmDocument> =
        query.isNull(RealmDocument::states, RealmDocumentStates::paidDate)

    /**
     * A document counts as sent when a sent date is recorded.
     */
    internal fun filterSentInvoice(query: RealmQuery<RealmDocument>): RealmQuery<RealmDocument> =
        query.isNotNull(RealmDocument::states, RealmDocumentStates::sentDate)

    /**
     * Keeps documents with no sent date.
     */
    internal fun filterUnsentInvoiceBySentDate(query: RealmQuery<RealmDocument>): RealmQuery<RealmDocument> =
        query.isNull(RealmDocument::states, RealmDocumentStates::sentDate)

    /**
     * Receiver form for use inside query chains. It needs its own JVM name because on the JVM it
     * has the same signature as the one-argument overload.
     */
    @JvmName("filterUnpaidInvoiceOn")
    internal fun RealmQuery<RealmDocument>.filterUnpaidInvoice(): RealmQuery<RealmDocument> = filterUnpaidInvoice(this)

    /**
     * Documents billed to the client, by local id, server id or billing name, narrowed by the
     * filter type.
     */
    internal fun RealmQuery<RealmDocument>.filterByClientQuery(
        clientId: String,
        clientServerId: String?,
        clientBillingName: String,
        filtering: DocumentFiltering
    ): RealmQuery<RealmDocument> = this
        .beginGroup()
        .equalTo(RealmDocument::content, RealmDocumentContent::_billing, RealmDocumentContentBilling::_reference,
            RealmReference::referencedLocalId, value = clientId)
        .run {
            // The group ORs its matches, so a document fits if its billing reference has the
            // client's local id, its server id, or its billing name. A client with no server id
            // skips the server id branch.
            if (clientServerId == null) this
            else or().equalTo(RealmDocument::content, RealmDocumentContent::_billing, RealmDocumentContentBilling::_reference,
                RealmReference::referencedServerId, value = clientServerId)
        }
        .run {
            // An empty billing name is left out; otherwise every document with an empty billing
            // name would match.
            if (clientBillingName.isEmpty()) this
            else or().equalTo(RealmDocument::content, RealmDocumentContent::billing, RealmDocumentContentBilling::name, value = clientBillingName)
        }
        .endGroup()
        .run {
            // The filter type narrows the client's documents further. Any type not listed here
            // adds nothing.
            when (filtering.filterType) {
                // Overdue means unpaid, with a due date before the current time after that time is
                // passed through toTimeZoneLess.
                DocumentFiltering.FilterType.OVERDUE -> filterUnpaidInvoice()
                    .lessThan(RealmDocument::states, RealmDocumentStates::dueDate, value = Calendar.getInstance().toTimeZoneLess().time)
                // Unpaid uses the calculated fully-paid flag, not the paid date.
                DocumentFiltering.FilterType.UNPAID -> filterUnpaidInvoice()
                // Each type case keeps only documents of that type, and the client match above
                // still applies.
                DocumentFiltering.FilterType.INVOICES -> filterDocumentType(DocumentType.INVOICE)
                DocumentFiltering.FilterType.ESTIMATES -> filterDocumentType(DocumentType.ESTIMATE)
                DocumentFiltering.FilterType.PURCHASE_ORDERS -> filterDocumentType(DocumentType.PURCHASE_ORDER)
                DocumentFiltering.FilterType.CREDIT_MEMOS -> filterDocumentType(DocumentType.CREDIT_MEMO)
                else -> this
            }
        }
        .filterNotDeleted()

    /**
     * Loads the client to get its server id and billing name. If the client is not found, the
     * server id is null and the name is "", so only the local id match is applied. A null currency
     * adds no currency filter.
     */
    private fun Realm.byClient(clientId: String, filtering: DocumentFiltering, currency: Currency?): RealmQuery<RealmDocument> {
        // The client is read with sync() inside the running transaction block.
        val client = clientDao.get(clientId).sync().result
        return createQuery()
            .filterByClientQuery(clientId, client?.serverId, client?.content?.billingName ?: "", filtering)
            .run { if (currency == null) this else filterByCurrency(this, currency) }
    }

    /**
     * Counts across all currencies, because null is passed as the currency.
     */
    open fun countByClient(clientId: String, filtering: DocumentFiltering): QueryDaoCall<Long> =
        RealmDaoCall.forTransactionWithResult(realmHelper) { byClient(clientId, filtering, null).count() }

    /**
     * The currency is required, so balances in different currencies are never added together.
     */
    open fun sumBalanceByClient(clientId: String, filtering: DocumentFiltering, currency: Currency): QueryDaoCall<Long> =
        RealmDaoCall.forTransactionWithResult(realmHelper) {
            // Loads every match and adds their balances in Kotlin. For example, balances of 1500
            // and 250 give 1750, and no matches give 0.
            byClient(clientId, filtering, currency).findAll().sumOf { it.calculation.payments.outstandingBalance }
        }

    /**
     * With a null currency, documents in any currency count.
     */
    open fun hasDocumentByClient(clientId: String, filtering: DocumentFiltering, currency: Currency?): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper) { byClient(clientId, filtering, currency).count() > 0 }

    /**
     * Does nothing when the document does not exist.
     */
    internal fun unbillTimes(documentId: String): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        val document = get(documentId).sync().result ?: return@forTransaction
        // A document without a server id is looked up with "" as its server id. Each time billed
        // to it is then marked unbilled with its own call.
        timeDao.getBilledToInvoice(document._id, document.serverId ?: "").sync().result.forEach { time ->
            timeDao.markUnbilled(time._id).sync()
        }
    }

    /**
     * Builds a new attachment initialised from the file and title through AttachmentFromFile.
     */
    internal fun createAttachmentFromFile(file: File, title: String): Document.Content.Attachment =
        Document.Content.Attachment.newInstance(AttachmentFromFile(file, title))

    /**
     * Finds the document whose items include itemId, then reloads it through get so the result has
     * the DAO's type E. Returns null when no document holds the item.
     */
    private fun documentOfItem(realm: Realm, itemId: String): E? =
        DocumentFromItemIdQuery(itemId)(realm.createQuery()).findFirst()?.let { get(it._id).sync().result }

    /**
     * The when covers every SortType with no else branch, so a new sort type needs a case here.
     * For due date and paid date sorts, the document date is added as a second key in the same
     * order, so documents with equal dates are ordered by document date.
     */
    private fun sortFieldsFor(sorting: DocumentSorting): List<DaoSortField> = when (sorting.sortType) {
        DocumentSorting.SortType.DOCUMENT_DATE -> listOf(
            DaoSortField(RealmGenericDocumentDaoAllForUISortingFieldsDocumentDateContent, RealmGenericDocumentDaoAllForUISortingFieldsDocumentDateDocDate, order = sorting.sortOrder))
        DocumentSorting.SortType.DOCUMENT_NUMBER -> listOf(
            DaoSortField(RealmDocument::sortable, RealmDocumentSortable::docNumber, order = sorting.sortOrder))
        DocumentSorting.SortType.DUE_DATE -> listOf(
            DaoSortField(RealmGenericDocumentDaoAllForUISortingFieldsStates, RealmGenericDocumentDaoAllForUISortingFieldsDueDate, order = sorting.sortOrder),
            DaoSortField(RealmGenericDocumentDaoAllForUISortingFieldsDueDateContent, RealmGenericDocumentDaoAllForUISortingFieldsSecondaryDocDate, order = sorting.sortOrder))
        DocumentSorting.SortType.PAID_DATE -> listOf(
            DaoSortField(RealmGenericDocumentDaoAllForUISortingFieldsStates, RealmGenericDocumentDaoAllForUISortingFieldsPaidDate, order = sorting.sortOrder),
            DaoSortField(RealmGenericDocumentDaoAllForUISortingFieldsPaidDateContent, RealmGenericDocumentDaoAllForUISortingFieldsSecondaryDocDate, order = sorting.sortOrder))
        // Sorts by the billing name, reached through content and then billing.
        DocumentSorting.SortType.BILLING_NAME -> listOf(
            DaoSortField(RealmGenericDocumentDaoAllForUISortingFieldsBillingNameContent, RealmGenericDocumentDaoAllForUISortingFieldsBillingNameBilling,
                RealmDocumentContentBilling::name, order = sorting.sortOrder))
    }

    /**
     * Returns null without reading settings when the sorting has no tax year filter.
     */
    private fun taxYearRange(sorting: DocumentSorting): DateRange? = sorting.taxYearFilter?.let { taxYear ->
        val yearStart = settingsDao.getSettings().sync().result.content.companySettings.taxYearStart
        // The range for the chosen tax year is computed from the month and day of the configured
        // tax year start.
        DateRange.getTaxYearRange(taxYear, yearStart.month, yearStart.day)
    }
    //endregion

    //region Query
    override fun hasBillableTimes(documentId: String): QueryDaoCall<Boolean> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // First computes which times are billed to other documents, then passes that set to
        // timeDao.hasUnbilled, which gives the answer.
        timeDao.hasUnbilled(getUnbillableTimeIds(documentId).sync().result).sync().result
    }

    /**
     * The unchecked cast only widens the item DAO's call type to the interface item type.
     */
    override fun getItem(itemId: String): QueryDaoCall<Document.Content.Item> =
        @Suppress("UNCHECKED_CAST") (itemDao.get(itemId) as QueryDaoCall<Document.Content.Item>)

    /**
     * Passes the ids to itemDao.all with null as its second argument.
     */
    override fun getItems(itemIds: Collection<String>): QueryDaoCall<List<Document.Content.Item>> = itemDao.all(itemIds, null)

    /**
     * Builds the reference other records use to point at this document as their billing document.
     * getUnbillableTimeIds compares time entries against these ids.
     */
    override fun getBilledReferenceFor(documentId: String): QueryDaoCall<LinkedDocument> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // Throws rather than returning null, so callers must pass the id of an existing document.
        val document = get(documentId).sync().result ?: throw IllegalArgumentException("Key not found: $documentId")
        LinkedDocument.newInstance(BilledReferenceInit(document))
    }

    /**
     * Passes both ids, this DAO and the flag to ReferenceLookup, which runs inside the
     * transaction. The cast narrows the result type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getReferenceFor(
        documentLocalId: String?,
        documentServerId: String?,
        returnEmptyRefWhenNotFound: Boolean
    ): QueryDaoCall<LinkedDocument> = RealmDaoCall.forTransactionWithResult(realmHelper,
        ReferenceLookup(documentServerId, this, documentLocalId, returnEmptyRefWhenNotFound)) as QueryDaoCall<LinkedDocument>

    /**
     * Times billed to some other document cannot be billed to this one.
     */
    override fun getUnbillableTimeIds(documentId: String): QueryDaoCall<Set<String>> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // If the document is missing, only the local id comparison below can exclude a time.
        val document = get(documentId).sync().result
        // Loads every time entry and filters them in memory.
        timeDao.all(null, null).sync().result
            .filter { time ->
                val billed = time.billedDocument
                // A time counts when its billed reference has a local id or a server id, and
                // points neither to this document's local id nor to its server id (when it has
                // one). For example, a time billed to local id "b" is returned for document "a",
                // while a time billed to "a" is not.
                billed != null && (!billed.referencedLocalId.isNullOrEmpty() || !billed.referencedServerId.isNullOrEmpty()) &&
                    billed.referencedLocalId != documentId &&
                    (document?.serverId == null || billed.referencedServerId != document.serverId)
            }
            .map { it._id }
            .toSet()
    }

    /**
     * Maps each non-deleted document to the tax year its docDate falls in and returns the smallest
     * and the largest.
     */
    override fun getMinMaxDocumentTaxYears(): QueryDaoCall<Pair<Int?, Int?>> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // Settings are read once, before the loop.
        val taxYearStart = settingsDao.getSettings().sync().result.content.companySettings.taxYearStart
        // One Calendar in the default time zone is reused for every document.
        val calendar = Calendar.getInstance()
        val years = createQuery().filterNotDeleted().findAll().map { document ->
            calendar.time = document.content.docDate
            // Example with a tax year start of month 4, day 6: a docDate on month 4, day 5 of year
            // Y gives Y - 1, and month 4, day 6 gives Y.
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so 1 is added to compare it with taxYearStart.month.
            val month = calendar.get(Calendar.MONTH) + 1
            // The day is needed only when the month equals the start month.
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // A date before the tax year start belongs to the tax year that began the year before
            if (month < taxYearStart.month || (month == taxYearStart.month && day < taxYearStart.day)) year - 1 else year
        }
        // With no documents, minOrNull and maxOrNull both return null, giving (null, null).
        Pair(years.minOrNull(), years.maxOrNull())
    }

    /**
     * Runs HasMultipleCurrenciesBlock inside a transaction, with this DAO.
     */
    override fun hasMultipleCurrencies(): QueryDaoCall<Boolean> =
        RealmDaoCall.forTransactionWithResult(realmHelper, HasMultipleCurrenciesBlock(this))

    /**
     * Lists the documents flagged as zombies, which prepareForUI excludes. Deleted ones are left
     * out here too.
     */
    override fun zombies(): QueryDaoCall<List<E>> = RealmDaoCall.forQueryAll(realmHelper, this) {
        // Deleted zombies are not listed, so clearZombies is not given them through this query.
        equalTo(RealmDocument::zombie, value = true).filterNotDeleted()
    }

    /**
     * Builds the UI list from the sort and filter options. The query itself is assembled by
     * RealmGenericDocumentDaoAllForUIQuery.
     */
    override fun allForUI(
        sorting: DocumentSorting,
        withIds: List<String>?,
        onlyFullyPaid: Boolean?,
        onlyDoneEstimate: Boolean?
    ): QueryDaoCall<List<E>> {
        // The tax year range and the sort fields are worked out when allForUI is called, not when
        // the returned call runs, so settings are read at that moment.
        val dateRange = taxYearRange(sorting)
        // Passes this DAO to the query builder so it can use the shared filter helpers.
        return RealmDaoCall.forQueryAll(realmHelper, this, sortFieldsFor(sorting),
            RealmGenericDocumentDaoAllForUIQuery(this, onlyDoneEstimate, dateRange, withIds, onlyFullyPaid))
    }

    /**
     * Takes the same filters as allForUI plus a currency. SumTotalPayableForUILambda does the
     * summing inside a transaction.
     */
    override fun sumTotalPayableForUI(
        sorting: DocumentSorting,
        withIds: List<String>?,
        onlyFullyPaid: Boolean?,
        onlyDoneEstimate: Boolean?,
        currency: Currency
    ): QueryDaoCall<Long> = RealmDaoCall.forTransactionWithResult(realmHelper,
        SumTotalPayableForUILambda(sorting, this, onlyDoneEstimate, withIds, onlyFullyPaid, currency))

    /**
     * True exactly when get returns a document for the id.
     */
    override fun exists(documentId: String): QueryDaoCall<Boolean> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        get(documentId).sync().result != null
    }

    /**
     * The cast widens the attachment DAO's call type to the interface attachment type.
     */
    override fun getAttachment(attachmentId: String): QueryDaoCall<Document.Content.Attachment> =
        @Suppress("UNCHECKED_CAST") (documentContentAttachmentDao.get(attachmentId) as QueryDaoCall<Document.Content.Attachment>)

    /**
     * Pairs each tax used on the item's document with the item's applied tax whose taxId equals
     * that tax's serverId, or with null when the item does not apply it.
     */
    override fun getApplicableTaxesForItem(itemId: String): QueryDaoCall<List<ApplicableTaxInfo>> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // An unknown item gives an empty list rather than an error.
        val item = itemDao.get(itemId).sync().result ?: return@forTransactionWithResult emptyList()
        // An item that belongs to no document also gives an empty list, because of orEmpty.
        documentOfItem(this, itemId)?.content?.usedTaxes.orEmpty().map { tax ->
            ApplicableTaxInfo(tax, item.appliedTaxes.firstOrNull { it.taxId == tax.serverId })
        }
    }
    //endregion

    //region Document
    override fun create(clientId: String?): CreationDaoCall<String> = create { document ->
        document.bootstrapWithSettings(settingsDao.getSettings().sync().result)
        // Settings defaults are applied first and the client data after, so where both set a
        // field, the client's value remains. An unknown clientId leaves the document with no
        // billing client.
        if (clientId != null) clientDao.get(clientId).sync().result?.let { client ->
            document.content.billing.reference = clientDao.getReferenceFor(clientId).sync().result
            SetBillingClientBlock(client)(document)
        }
    }

    /**
     * MarkAsSentBlock is given the flag, so the same call can mark a document sent or not sent.
     */
    override fun markAsSent(documentId: String, documentIsSent: Boolean): TransactionDaoCall =
        mutate(documentId, MarkAsSentBlock(documentIsSent))

    /**
     * Does nothing if the client does not exist. Otherwise it sets the billing reference and the
     * billing client fields in a single mutate.
     */
    override fun assignClient(documentId: String, clientId: String): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        val client = clientDao.get(clientId).sync().result ?: return@forTransaction
        // The reference is read before mutate, so the mutate block itself only writes.
        val reference = clientDao.getReferenceFor(clientId).sync().result
        mutate(documentId) {
            content.billing.reference = reference
            SetBillingClientBlock(client)(this)
            // Shipping details are filled from the client only when the document already has them.
            // They are never created here.
            content.shippingDetails?.let { ShippingDetailsFromClient(client)(it) }
        }.sync()
    }

    /**
     * The check and the assignment happen in one transaction block. An existing billing client is
     * kept.
     */
    override fun assignClientIfNoneSet(documentId: String, clientId: String): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        if (get(documentId).sync().result?.content?.billing?.client == null) {
            // Otherwise assignClient does the work, including its check that the client exists.
            assignClient(documentId, clientId).sync()
        }
    }

    /**
     * RemoveClientLambda makes the change within a single mutate.
     */
    override fun removeClient(documentId: String): TransactionDaoCall = mutate(documentId, RemoveClientLambda)

    override fun removeDeposit(documentId: String): TransactionDaoCall = mutate(documentId) {
        // The deposit is removed entirely by setting it to null.
        content.deposit = null
    }

    /**
     * ClearZombiesTransaction runs with this DAO inside one transaction.
     */
    override fun clearZombies(): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper, ClearZombiesTransaction(this))

    /**
     * The attachment is edited through its own DAO by its id, without loading the document.
     */
    override fun mutateAttachment(
        attachmentId: String,
        block: MutableDocument.MutableContent.MutableAttachment.() -> Unit
    ): TransactionDaoCall = documentContentAttachmentDao.mutate(attachmentId, block)

    /**
     * MutateDepositBlock receives the block and this DAO.
     */
    override fun mutateDeposit(
        documentId: String,
        block: MutableDocument.MutableContent.MutableDeposit.() -> Unit
    ): TransactionDaoCall = mutate(documentId, MutateDepositBlock(block, this))

    override fun mutateShippingDetails(
        documentId: String,
        block: MutableDocument.MutableContent.MutableShippingDetails.() -> Unit
    ): TransactionDaoCall = mutate(documentId) {
        // The block returns Unit, so the Elvis branch runs only when shippingDetails is null. In
        // that case new details are built with the same block and assigned.
        content.shippingDetails?.block()
            ?: run { content.shippingDetails = Document.Content.ShippingDetails.newInstance(block) as MutableDocument.MutableContent.MutableShippingDetails }
    }

    /**
     * RemoveAllSignaturesLambda clears the signatures in one mutate.
     */
    override fun removeAllSignatures(documentId: String): TransactionDaoCall = mutate(documentId, RemoveAllSignaturesLambda)

    /**
     * Builds the signature from the file, printed name and date, then stores it in the company
     * slot or the client slot, replacing whatever is there.
     */
    override fun putSignature(
        documentId: String,
        fileId: String,
        printedName: String,
        date: Date,
        companySignature: Boolean
    ): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        // An unknown file id makes this call do nothing.
        val file = fileDao.get(fileId).sync().result ?: return@forTransaction
        val signature = Document.Content.Signature.newInstance(SignatureInitializer(printedName, date, file))
            as MutableDocument.MutableContent.MutableSignature
        // The document is changed only after the file lookup has succeeded.
        mutate(documentId) {
            if (companySignature) content.companySignature = signature else content.clientSignature = signature
        }.sync()
    }

    /**
     * The flag selects whether the company signature or the client signature is removed.
     */
    override fun removeSignature(documentId: String, companySignature: Boolean): TransactionDaoCall =
        mutate(documentId, RemoveSignatureLambda(companySignature))

    /**
     * MutateCustomFieldsBlock finds the custom fields by id and applies the block to them.
     */
    override fun mutateCustomFields(documentId: String, customFieldsId: String, block: MutableKeyValue.() -> Unit): TransactionDaoCall =
        mutate(documentId, MutateCustomFieldsBlock(customFieldsId, block))

    /**
     * Every file id goes to one mutate, so all the attachments are added with the same title in a
     * single change.
     */
    override fun putAttachmentsFromFileIds(
        documentId: String,
        fileIds: List<String>,
        title: String
    ): TransactionDaoCall = mutate(documentId, PutAttachmentsFromFileIdsLambda(fileIds, this, title))

    /**
     * The attachment is built before anything is written, so its _id can be returned as the
     * created id. The file creation and the attaching run later, when the returned call runs.
     */
    override fun createFileAttachment(
        documentID: String,
        fileName: String,
        mimeType: String,
        size: Long,
        uri: Uri
    ): CreationDaoCall<String> {
        // This only builds the file call. Nothing is created until fileCall.sync() runs inside the
        // transaction.
        val fileCall = fileDao.create(FileInitializer(uri, size, mimeType))
        val attachment = Document.Content.Attachment.newInstance() as MutableDocument.MutableContent.MutableAttachment
        return RealmDaoCall.forCreation(attachment._id, RealmDaoCall.forTransaction(realmHelper) {
            // The file must exist before it can be read back and attached.
            fileCall.sync()
            // If the new file cannot be read back, nothing is attached, even though the attachment
            // id was already returned.
            val file = fileDao.get(fileCall.createdId).sync().result ?: return@forTransaction
            AttachmentInitializer(fileName, file)(attachment)
            // The attachment is added to the document only after AttachmentInitializer has filled
            // it in.
            mutate(documentID, AddFileAttachment(attachment)).sync()
        })
    }

    /**
     * The attachment is deleted through its own DAO by key, without touching the document.
     */
    override fun removeAttachment(attachmentId: String): TransactionDaoCall = documentContentAttachmentDao.deleteKey(attachmentId)

    /**
     * ChangeDepositPaymentMethod turns the given payment type on or off for the deposit.
     */
    override fun changeDepositPaymentMethod(
        documentId: String,
        paymentType: PaymentType,
        enabled: Boolean
    ): TransactionDaoCall = mutate(documentId, ChangeDepositPaymentMethod(enabled, paymentType))

    override fun addDiscount(
        documentId: String,
        discountType: Discount.DiscountType,
        discountPercent: Double?,
        discountAmount: Long?
    ): TransactionDaoCall = mutate(documentId) {
        // Any existing discount is replaced by a new one built from the type, amount and percent.
        content.discount = Discount.newInstance(DiscountDefaults(discountType, discountAmount, discountPercent))
    }

    override fun removeDiscount(documentId: String): TransactionDaoCall = mutate(documentId) {
        // Removal sets a fresh default Discount rather than null, so content.discount is never
        // left empty here, unlike the deposit.
        content.discount = Discount.newInstance()
    }
    //endregion

    //region Items
    override fun autoApplyItemTaxes(itemId: String): TransactionDaoCall = RealmDaoCall.forTransaction(realmHelper) {
        // The item's document is needed to work out its taxes. An item that belongs to no document
        // is left unchanged.
        val document = documentOfItem(this, itemId) ?: return@forTransaction
        // AutoApplyItemTaxUpdate gets the whole document.
        itemDao.mutate(itemId, AutoApplyItemTaxUpdate(document)).sync()
    }

    /**
     * The item is created before mutate so its _id is fixed and can be returned as the created id.
     */
    override fun createItem(
        documentId: String,
        bind: (MutableDocument.MutableContent.MutableItem.() -> Unit)?
    ): CreationDaoCall<String> {
        // Starts from DefaultItemInitializer's values.
        val item = Document.Content.Item.newInstance(DefaultItemInitializer) as MutableDocument.MutableContent.MutableItem
        return RealmDaoCall.forCreation(item._id, mutate(documentId) {
            // bind runs before the item is added, so the item is appended already set up.
            bind?.invoke(item)
            // New items always go at the end of the list.
            content.items.add(item)
        })
    }

    /**
     * Fills the new item from the product, then applies bind.
     */
    override fun createItemFromProduct(
        documentId: String,
        isPurchaseOrder: Boolean,
        productId: String,
        bind: (MutableDocument.MutableContent.MutableItem.() -> Unit)?
    ): CreationDaoCall<String> = createItem(documentId) {
        // An unknown product leaves the default item, with only bind applied.
        productDao.get(productId).sync().result?.let { product ->
            name = product.content.name
            code = product.content.code
            description = product.content.details
            // Purchase orders take the product's cost, and all other documents take its rate.
            unitPrice = if (isPurchaseOrder) product.content.cost else product.content.rate
            type = product.content.unitType
            // The reference links the item back to its product.
            reference = productDao.getReferenceFor(productId).sync().result
        }
        // bind runs last, so its values override the ones taken from the product.
        bind?.invoke(this)
    }

    /**
     * The marked-up unit price and the code come from the caller, not from the expense.
     */
    override fun createItemFromExpense(
        documentId: String,
        expenseId: String,
        markupUnitPrice: Long,
        itemCode: String,
        bind: (MutableDocument.MutableContent.MutableItem.() -> Unit)?
    ): CreationDaoCall<String> = createItem(documentId) {
        unitPrice = markupUnitPrice
        code = itemCode
        // The reference links the item back to its expense.
        reference = expenseDao.getReferenceFor(expenseId).sync().result
        // bind runs last, so it can override the price and code set above.
        bind?.invoke(this)
    }

    /**
     * Creates the item and then marks the time as billed to this document, both in one transaction
     * block.
     */
    override fun createItemFromTime(
        documentId: String,
        timeId: String,
        bind: (MutableDocument.MutableContent.MutableItem.(billingTimeId: Time) -> Unit)?
    ): CreationDaoCall<String> {
        // The item creation call is built here but runs only when the outer transaction calls
        // sync().
        val creation = createItem(documentId) {
            val time = timeDao.get(timeId).sync().result
            // The reference is set even when the time is not found. bind is called only when the
            // time exists.
            reference = timeDao.getReferenceFor(timeId).sync().result
            if (time != null) bind?.invoke(this, time)
        }
        // Returns the id of the inner item creation.
        return RealmDaoCall.forCreation(creation.createdId, RealmDaoCall.forTransaction(realmHelper) {
            creation.sync()
            // The billed reference comes from getBilledReferenceFor, which throws if the document
            // does not exist.
            timeDao.markBilled(timeId, "", getBilledReferenceFor(documentId).sync().result).sync()
        })
    }

    /**
     * The item is changed through itemDao by its own id.
     */
    override fun mutateItem(
        itemId: String,
        block: MutableDocument.MutableContent.MutableItem.() -> Unit
    ): TransactionDaoCall = itemDao.mutate(itemId, block)

    /**
     * ReorderItemLambda moves one item relative to another within a single mutate.
     */
    override fun reorderItem(documentId: String, fromId: String, toId: String): TransactionDaoCall =
        mutate(documentId, ReorderItemLambda(fromId, toId))

    /**
     * Goes to the item DAO, not through the document.
     */
    override fun replaceItem(itemId: String, item: Document.Content.Item): TransactionDaoCall = itemDao.replace(itemId, item)

    /**
     * PutItemLambda puts the given item into the document in one mutate.
     */
    override fun putItem(documentId: String, item: Document.Content.Item): TransactionDaoCall = mutate(documentId, PutItemLambda(item))

    override fun addItemDiscount(
        itemId: String,
        discountType: Discount.DiscountType,
        discountPercent: Double?,
        discountAmount: Long?
    ): TransactionDaoCall = itemDao.mutate(itemId) {
        // Any existing discount on the item is replaced.
        discount = Discount.newInstance(DiscountDefaults(discountType, discountAmount, discountPercent))
    }

    override fun addItemTax(itemId: String, taxServerId: String, taxRate: Double?): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // A tax server id that is not in settings makes this a no-op. Only the first match is
            // used.
            val tax = settingsDao.getTaxesByServerKeys(listOf(taxServerId)).sync().result.firstOrNull() ?: return@forTransaction
            // The item gets the tax, with the given rate, which may be null.
            itemDao.mutate(itemId, RealmGenericDocumentDaoAddItemTaxItem(tax, taxRate)).sync()
        }

    override fun addOrMutateItemTax(itemId: String, taxServerId: String, taxRate: Double): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // Does nothing when the item does not exist.
            val item = itemDao.get(itemId).sync().result ?: return@forTransaction
            // Applied taxes are matched by comparing taxId with taxServerId.
            if (item.appliedTaxes.any { it.taxId == taxServerId }) {
                // A tax already applied gets the new rate instead of being added again.
                itemDao.mutate(itemId, RealmGenericDocumentDaoAddOrMutateItemTax(taxRate, taxServerId)).sync()
            } else {
                // addItemTax may still do nothing if settings have no tax with this server id.
                addItemTax(itemId, taxServerId, taxRate).sync()
            }
        }

    /**
     * RemoveItemLambda removes the item from the document's content in one mutate.
     */
    override fun removeItem(documentId: String, itemId: String): TransactionDaoCall = mutate(documentId, RemoveItemLambda(itemId))

    /**
     * Runs itemDao.mutate with an empty ItemMutator block, so only what that mutate path does by
     * itself is applied to the item.
     */
    override fun markItemNotDirty(itemId: String): TransactionDaoCall = itemDao.mutate(itemId, ItemMutator {})

    override fun snapshotItem(itemId: String): QueryDaoCall<Document.Content.Item> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // Returns the result of freeze() on the stored item. A missing item throws instead of
        // returning null.
        itemDao.get(itemId).sync().result?.freeze() ?: throw IllegalArgumentException("Key not found: $itemId")
    }

    /**
     * RemoveItemTaxLambda removes the applied tax that matches the server id.
     */
    override fun removeItemTax(itemId: String, taxServerId: String): TransactionDaoCall =
        itemDao.mutate(itemId, RemoveItemTaxLambda(taxServerId))
    //endregion
}

// Sort path of HasMultipleCurrenciesBlock: the document's currency code.
internal val HasMultipleCurrenciesSortingContent = RealmDocument::content
/**
 * With the property before it and the one after, it forms the path from a document to its settings
 * currency code.
 */
internal val HasMultipleCurrenciesSortingSettings = RealmDocumentContent::settings
internal val HasMultipleCurrenciesSortingCurrencyCode = RealmDocumentPresetSettings::currencyCode
