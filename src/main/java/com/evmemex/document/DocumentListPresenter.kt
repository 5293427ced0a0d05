/*
 * Presents a list of documents, either of one document type or of all types, by wiring a composite
 * view model to pagination, refresh, row binding, deletion, mark-as-paid and bulk mark-as-sent
 * flows. bind stores the optional current-list observable and then subscribes each flow into one
 * CompositeDisposable; disposing that returned object tears every flow down. extraBinding reads
 * the stored observable, so its result only carries the current-list extra after bind was given a
 * non-null one. Invoice deletions look up recurring invoices before choosing a confirmation
 * dialog. Bulk mark-as-paid passes through a user confirmation and tracking before reaching the
 * payment transaction presenter.
 */
package com.evmemex.document

import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.bindRefreshes
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.createListSummariesJob
import com.evmemex.datastore.model.isInvoice
import com.evmemex.di.LazyInjector
import com.evmemex.document.markaspaid.MarkAsPaid
import com.evmemex.invoice2goplus.R
import com.evmemex.job.addRxJobInBackground
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.rx.Bus
import com.evmemex.rx.filterTrue
import com.evmemex.rx.mapSome
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.toOptional
import com.evmemex.rx.bind as rxBind
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.AutoPaginationIndicatorViewModel
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.ListDeletePresenter
import com.evmemex.uipattern.SimpleListDeletePresenter
import com.evmemex.uipattern.bindAutoPaginationForDocuments
import com.evmemex.uipattern.bindAutoPaginationForEntity
import com.evmemex.uipattern.getConfirmationDialogMessages
import com.evmemex.uipattern.toPaginationInfoEntityType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * A null documentType means the list spans all document types, which changes both the pagination
 * and refresh bindings below. Delete handling comes from SimpleListDeletePresenter, and both
 * tracking callbacks default to no-ops.
 */
class DocumentListPresenter(
    val documentType: DocumentType?,
    val jobManager: JobManager,
    override val featureDao: FeatureDao,
    override val recurringInvoiceDao: RecurringInvoiceDao,
    private val paymentTransactionPresenter: PaymentTransactionPresenter,
    private val markAsSentPresenter: MarkAsSentPresenter,
    private val trackingPresenter: TrackingPresenter<*>,
    private val trackOnMarkAsPaid: (Document) -> Unit = {},
    private val trackOnBulkMarkAsPaid: (Map<Int, Document>) -> Unit = {}
) : BaseDocumentListPresenter(featureDao, recurringInvoiceDao), ListDeletePresenter by SimpleListDeletePresenter() {

    // Resolved lazily through LazyInjector and used only when binding deletions.
    private val canvasDao: CanvasDao by LazyInjector.instance()

    // Written by bind and read by extraBinding; it stays null until bind is called, and each later
    // bind replaces it, so a bind without the argument drops the extra again.
    private var _currentListExtra: Observable<Pair<DocumentList.Tabs, DocumentSorting>>? = null

    override fun extraBinding(): List<Pair<Observable<*>, String>> {
        // The extra goes into a temporary list first, so when no current-list extra is set the
        // base list is returned with nothing added.
        return mutableListOf<Pair<Observable<*>, String>>()
            .apply {
                _currentListExtra?.let { this.add(it to "extra_current_list") }
            }
            .let { extras ->
                // The base bindings come first, the current list extra is appended to them
                (super.extraBinding() as MutableList<Pair<Observable<*>, String>>).apply {
                    addAll(extras)
                }
            }
    }

    fun <VM> bind(
        viewModel: VM,
        currentListExtra: Observable<Pair<DocumentList.Tabs, DocumentSorting>>? = null
    ): Disposable
            where VM : MarkAsPaidViewModel,
                  VM : AutoPaginationIndicatorViewModel,
                  VM : RefreshViewModel,
                  VM : ErrorViewModel,
                  VM : AdapterViewModel<Document, ListItemDocumentBinding>,
                  VM : DeleteViewModel,
                  VM : PaymentReceiptsViewModel,
                  VM : MarkAsSentViewModel {
        _currentListExtra = currentListExtra
        return CompositeDisposable().apply {
            // A known type paginates by its entity type; without one, the document-wide pagination
            // binding is used.
            this += documentType
                ?.let { viewModel.bindAutoPaginationForEntity(it.toPaginationInfoEntityType) }
                ?: viewModel.bindAutoPaginationForDocuments()
            // Without a document type, summaries of all document types are refreshed
            this += viewModel.bindRefreshes {
                // With a type, only that type's summaries job is queued. In the all-types branch
                // the merged Completable finishes only after all four jobs finish, and a failure
                // in any one of them fails the merge.
                documentType?.let {
                    jobManager.addRxJobInBackground(it.createListSummariesJob())
                        .onTerminateEmitUnit(viewModel.errorUi)
                } ?: Completable
                    .merge(
                        listOf(
                            jobManager.addRxJobInBackground(DocumentType.INVOICE.createListSummariesJob()),
                            jobManager.addRxJobInBackground(DocumentType.ESTIMATE.createListSummariesJob()),
                            jobManager.addRxJobInBackground(DocumentType.PURCHASE_ORDER.createListSummariesJob()),
                            jobManager.addRxJobInBackground(DocumentType.CREDIT_MEMO.createListSummariesJob())
                        )
                    )
                    .onTerminateEmitUnit(viewModel.errorUi)
            }
            // Each binding adds its own disposable to the composite, so one dispose call from the
            // caller stops all of them.
            this += bindViewHolders(viewModel)
            this += bindDeletes(viewModel)
            this += bindPaymentReceipt(viewModel)
            this += bindBulkMarkAsPaid(viewModel)
            this += bindBulkMarkAsSent(viewModel)
        }
    }

    // The lambda returns an extra confirmation Observable for each delete action; returning an
    // empty Observable means no extra dialog is shown by this presenter.
    private fun <VM> bindDeletes(vm: VM): Disposable
            where VM : DeleteViewModel,
                  VM : ErrorViewModel {
        return bindDeleteListEntities(
            vm.deleteTrigger,
            featureDao,
            canvasDao,
            vm,
            trackingPresenter
        ) { deleteAction ->
            val firstDeletableInvoice = deleteAction.entities.firstOrNull()?.entity.let { it as? Document }
            // Only the first entity is checked: if it is an invoice, the whole action is treated
            // as an invoice deletion, even in bulk mode.
            if (firstDeletableInvoice.isInvoice) {
                // Invoices with recurring invoices attached need a dedicated confirmation
                deleteAction.entities
                    .mapNotNull { it.entity.let { it as? ServerEntity }?.serverId }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        // Entities without a server id are skipped; if none have one, no lookup is
                        // made. take(1) uses a single snapshot of the query, so later database
                        // changes do not reopen the dialog.
                        recurringInvoiceDao
                            .getByInvoiceServerIds(*it.toTypedArray())
                            .async()
                            .takeResults()
                            .take(1)
                            .switchMap { recurringInvoices ->
                                if (recurringInvoices.isNotEmpty()) {
                                    (if (deleteAction.fromBulkMode) {
                                        // Bulk deletion that touches recurring invoices gets the
                                        // multi-invoice title plus the recurring-specific message.
                                        StringInfo(R.string.invoice_delete_multiple_confirmation_dialog_title) to
                                                StringInfo(R.string.document_delete_multiple_invoices_with_recurring_confirmation_dialog_message)
                                    } else {
                                        // A single deletion keeps the entity's usual title (the
                                        // first of its message pair) but swaps in the recurring
                                        // message; a null title yields an empty Observable instead
                                        // of a dialog.
                                        deleteAction.entities.firstOrNull()
                                            ?.entity
                                            ?.getConfirmationDialogMessages(deleteAction.size)
                                            ?.first to
                                                StringInfo(R.string.document_delete_recurring_invoice_dialog_message)
                                    }).let { (title, message) ->
                                        title?.let {
                                            vm.deleteItemConfirmation(title, message)
                                        }
                                    } ?: Observable.empty()
                                } else {
                                    // Without recurring invoices, bulk mode still asks with the
                                    // multi-invoice title and an empty message, while a single
                                    // deletion adds no dialog here.
                                    if (deleteAction.fromBulkMode) {
                                        vm.deleteItemConfirmation(
                                            StringInfo(R.string.invoice_delete_multiple_confirmation_dialog_title),
                                            ""
                                        )
                                    } else {
                                        Observable.empty()
                                    }
                                }
                            }
                    } ?: Observable.empty()
            } else {
                Observable.empty()
            }
        }
    }

    private fun <VM> bindPaymentReceipt(vm: VM): Disposable
            where VM : MarkAsPaidViewModel,
                  VM : PaymentReceiptsViewModel {
        return CompositeDisposable().apply {
            // Only documents that convert to an invoice pass mapSome; each is tracked and then
            // opens the mark-as-paid screen using its local _id.
            this += vm
                .markAsPaid
                .mapSome { it.asInvoice.toOptional() }
                .subscribe {
                    trackOnMarkAsPaid(it)
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(MarkAsPaid.Controller.create(it._id)))
                }
        }
    }

    private fun <VM> bindBulkMarkAsPaid(vm: VM): Disposable
            where VM : MarkAsPaidViewModel,
                  VM : ErrorViewModel {
        // switchMap lets a newer bulk request cancel a pending confirmation; only a true answer
        // continues, carrying the original map keyed by Int.
        return vm
            .bulkMarkAsPaid
            .switchMap { documents ->
                vm
                    .showBulkMarkAsPaidConfirmation(documents)
                    .filterTrue()
                    .map { documents }
            }
            .doOnNext { trackOnBulkMarkAsPaid(it) }
            .switchMap {
                // Documents that are not invoices are dropped by mapNotNull before marking, so a
                // map of 3 with one estimate marks 2. After an error, retry resubscribes so later
                // bulk requests are still handled, and results go to bulkMarkAsPaidCompleted.
                paymentTransactionPresenter
                    .markAsFullyPaid(it.values.mapNotNull(Document::asInvoice))
            }
            .doOnError(vm.errorUi)
            .retry()
            .rxBind(vm.bulkMarkAsPaidCompleted)
    }

    private fun <VM> bindBulkMarkAsSent(vm: VM): Disposable
            where VM : MarkAsSentViewModel,
                  VM : ErrorViewModel {
        // Bulk mark-as-sent is handled entirely by the injected presenter; this class only adds
        // its disposable to the composite.
        return markAsSentPresenter.bindBulkMarkAsSent(vm)
    }
}
