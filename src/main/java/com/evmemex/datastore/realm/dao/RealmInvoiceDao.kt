/*
 * Stores and queries invoices in Realm on top of the generic document DAO, adding manual payment
 * transactions, unpaid-invoice lookups and totals per client, and invoice counts. Writes go
 * through the inherited mutate, with yabacus working out the updated invoice. Reads start from
 * createQuery, chain filter helpers and are wrapped in RealmDaoCall objects that run when synced.
 * A lazily built twin of the same class works on the in-memory Realm with in-memory child DAOs.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.classInfo
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.Yabacus
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentContentItemDao
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.ExpenseDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FileDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.MutableInvoice
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.model.PayablePaymentsTransactionDao
import com.evmemex.datastore.model.ProductDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.TimeDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmDocument
import com.evmemex.datastore.realm.entity.RealmDocumentContent
import com.evmemex.datastore.realm.entity.RealmDocumentContentBilling
import com.evmemex.datastore.realm.entity.RealmDocumentSortable
import com.evmemex.datastore.realm.entity.RealmDocumentStates
import com.evmemex.datastore.realm.entity.RealmReference
import com.evmemex.datastore.realm.equalTo

import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.GregorianCalendar

internal open class RealmInvoiceDao internal constructor(
    realmDaoUtils: RealmDaoUtils<Invoice, MutableInvoice, RealmDocument>,
    itemDao: DocumentContentItemDao,
    documentContentAttachmentDao: DocumentContentAttachmentDao,
    settingsDao: SettingsDao,
    featureDao: FeatureDao,
    fileDao: FileDao,
    clientDao: ClientDao,
    productDao: ProductDao,
    expenseDao: ExpenseDao,
    timeDao: TimeDao,
    private val payablePaymentsTransactionDao: PayablePaymentsTransactionDao,
    yabacus: Yabacus
) : RealmGenericDocumentDao<Invoice, MutableInvoice>(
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
), EphemeralInvoiceDao {

    /**
     * Built once, on first access. When realmHelper.inMemoryVersion is null, the fallback is this,
     * so ephemeral() then returns the persistent DAO itself.
     */
    private val ephemeralDao: EphemeralInvoiceDao by lazy {
        realmHelper.inMemoryVersion?.let {
            val ephemeralRealmDaoUtils = generateBaseDao<Invoice, MutableInvoice, RealmDocument>(
                it,
                this,
                RealmGenericDocumentDao.documentQueryCreator(DocumentType.INVOICE)
            )

            // Only the item, attachment and payment-transaction DAOs are swapped for in-memory
            // versions. Settings, feature, file, client, product, expense, time and yabacus are
            // shared with the persistent instance.
            val ephemeralItemDao = itemDao.ephemeral()
            val ephemeralDocumentContentAttachmentDao = documentContentAttachmentDao.ephemeral()
            val ephemeralPayablePaymentsTransactionDao =
                payablePaymentsTransactionDao.ephemeral()

            RealmInvoiceDao(
                ephemeralRealmDaoUtils,
                ephemeralItemDao,
                ephemeralDocumentContentAttachmentDao,
                settingsDao,
                featureDao,
                fileDao,
                clientDao,
                productDao,
                expenseDao,
                timeDao,
                ephemeralPayablePaymentsTransactionDao,
                yabacus
            )
        } ?: this
    }

    override fun ephemeral() = ephemeralDao

    override fun addPaymentsTransaction(
        invoiceId: String,
        amount: Long,
        date: Date,
        methodDetail: String?,
        description: String?
    ): CreationDaoCall<String> {
        // The payment time is normalized to noon of the given day.
        val calendar = GregorianCalendar()
        // GregorianCalendar() uses the JVM default time zone, so the day is judged locally. For
        // example, 23:45 on a given day becomes 12:00:00.000 of that same local day.
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 12)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val paymentDate = calendar.time

        // The transaction's _id exists before anything is saved, and that id becomes the result of
        // the returned creation call. The transaction is fixed as a succeeded manual payment whose
        // only offered action is DELETE_MANUAL_PAYMENT.
        val newTransaction = Payable.Payments.Transaction.newInstance {
            this.amount = amount
            this.datetime = paymentDate
            this.methodDetail = methodDetail
            this.description = description
            method = Payable.Payments.Transaction.Method.MANUAL_PAYMENT
            availableAction =
                Payable.Payments.Transaction.AvailableAction.DELETE_MANUAL_PAYMENT
            status = Payable.Payments.Transaction.Status.SUCCEEDED
        }

        // Inside the mutation, blockingGet waits synchronously for yabacus to build an updated
        // invoice that includes the transaction. The updated invoice's fields are then cloned onto
        // the mutable receiver, so the mutation stores yabacus's result.
        return RealmDaoCall.forCreation(newTransaction._id, mutate(invoiceId) {
            val updatedInvoice = yabacus.addManualTransaction(this, newTransaction)
                .blockingGet()
            updatedInvoice.classInfo.clone(updatedInvoice, this, true)
        })
    }

    override fun getPaymentsTransaction(transactionId: String): QueryDaoCall<Payable.Payments.Transaction?> {
        // Looks the transaction up by key in the transaction DAO. The result is nullable, and
        // removeTransaction treats null as nothing to delete.
        return payablePaymentsTransactionDao[transactionId]
    }

    override fun removeTransaction(transactionId: String): TransactionDaoCall {
        // Runs as one transaction. The owning invoice is found through pPayments.pDocument. If the
        // transaction, its payments or its document is null, the block does nothing. Otherwise
        // every entry with the matching _id is removed from the invoice's transaction list. That
        // edit is combined with deleting the transaction record and synced, so both steps run in
        // this transaction.
        return RealmDaoCall.forTransaction(realmHelper) {
            getPaymentsTransaction(transactionId).sync().result?.pPayments?.pDocument?.let {
                mutate(it._id) {
                    payments?.transactions?.removeAll {
                        it._id == transactionId
                    }
                }.combineWith(payablePaymentsTransactionDao.deleteKey(transactionId)).sync()
            }
        }
    }

    override fun allUnpaidForClientId(
        clientServerId: String,
        sorting: DocumentSorting,
        currency: Currency?
    ): QueryDaoCall<List<Invoice>> {
        // The when has no else branch, so a new SortType fails to compile until it is mapped here.
        // Each type gives one sort field path. BILLING_NAME goes three levels deep, through
        // content and billing to name.
        val sortFields = when (sorting.sortType) {
            DocumentSorting.SortType.DOCUMENT_DATE -> listOf(
                DaoSortField(RealmDocument::content, RealmDocumentContent::docDate, order = sorting.sortOrder))
            DocumentSorting.SortType.DOCUMENT_NUMBER -> listOf(
                DaoSortField(RealmDocument::sortable, RealmDocumentSortable::docNumber, order = sorting.sortOrder))
            DocumentSorting.SortType.DUE_DATE -> listOf(
                DaoSortField(RealmDocument::states, RealmDocumentStates::dueDate, order = sorting.sortOrder))
            DocumentSorting.SortType.PAID_DATE -> listOf(
                DaoSortField(RealmDocument::states, RealmDocumentStates::paidDate, order = sorting.sortOrder))
            DocumentSorting.SortType.BILLING_NAME -> listOf(
                DaoSortField(
                    RealmDocument::content, RealmDocumentContent::billing, RealmDocumentContentBilling::name,
                    order = sorting.sortOrder)
            )
        }

        return RealmDaoCall.forQueryAll(realmHelper, this, sortFields) {
            // A match requires the billing reference's referencedServerId to equal clientServerId,
            // the invoice to be unpaid and not deleted, and, only when currency is non-null, the
            // currency to match. A null currency keeps invoices in every currency.
            val queryWithFilter = this
                .equalTo(
                    RealmDocument::content,
                    RealmDocumentContent::_billing,
                    RealmDocumentContentBilling::_reference,
                    RealmReference::referencedServerId,
                    value = clientServerId)
                .and()
                .let { query -> filterUnpaidInvoice(query) }
                .let { query -> query.filterNotDeleted() }
                .let { query -> currency?.let { filterByCurrency(query, it) } ?: query }
            queryWithFilter
        }
    }

    override fun totalPayableForUnpaidInvoiceForClient(
        clientServerId: String,
        currency: Currency?
    ): QueryDaoCall<Long> = RealmDaoCall.forTransactionWithResult(realmHelper) {
        // Uses the same filters as allUnpaidForClientId, then sums calculation.totalPayable over
        // the matches. No matches gives 0. Two invoices with 1500 and 2500 give 4000.
        createQuery()
            .equalTo(
                RealmDocument::content,
                RealmDocumentContent::_billing,
                RealmDocumentContentBilling::_reference,
                RealmReference::referencedServerId,
                value = clientServerId)
            .and()
            .let { query -> filterUnpaidInvoice(query) }
            .let { query -> query.filterNotDeleted() }
            .let { query -> currency?.let { filterByCurrency(query, currency) } ?: query }
            .findAll()
            .fold(0L) { total, invoice ->
                total + invoice.calculation.totalPayable
            }
    }

    override fun sentInvoiceCount(): QueryDaoCall<Long> {
        return RealmDaoCall.forTransactionWithResult(realmHelper) {
            // Counts only non-deleted invoices that filterSentInvoice keeps.
            createQuery()
                .let { query -> query.filterNotDeleted() }
                .let { query -> filterSentInvoice(query) }
                .count()
        }
    }

    override fun hasOneInvoice(): QueryDaoCall<Boolean> {
        return RealmDaoCall.forTransactionWithResult(realmHelper) {
            // True only for exactly one non-deleted invoice. Zero invoices, or two or more, give
            // false.
            createQuery()
                .let { query -> query.filterNotDeleted() }
                .count() == 1L
        }
    }

    override fun abandonedInvoices(): QueryDaoCall<List<Invoice>> {
        // No sort fields are given, so results keep the query's natural order. An invoice is kept
        // when it is not deleted, unsent by its sent date and unpaid by its paid date.
        return RealmDaoCall.forQueryAll(realmHelper, this, emptyList()) {
            this.let { query -> query.filterNotDeleted() }
                .let { query -> filterUnsentInvoiceBySentDate(query) }
                .let { query -> filterUnpaidInvoiceByPaidDate(query) }
        }
    }
}
