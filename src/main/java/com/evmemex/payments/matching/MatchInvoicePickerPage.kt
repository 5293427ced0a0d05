/*
 * Lets the user pick one unpaid invoice to match against an unmatched transaction. On a tap, it
 * returns the invoice's server id as the page result and navigates back. The Controller builds the
 * list page and supplies a ViewModel of streams and consumers, which the Presenter binds to. The
 * presenter loads the transaction once and replays it into two chains. One chain fetches the
 * client's unpaid invoices in the transaction's currency, and the other fetches their total
 * payable. Row taps travel back through selectDocument.
 */
package com.evmemex.payments.matching

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.app.databinding.PageUnmatchedTransactionsListBinding
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.DaoSort
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.di.LazyInjector
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.document.DocumentList
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.daoGetItemId
import com.evmemex.widget.forEntityList

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

class MatchInvoicePickerPage {
    class Controller(args: Bundle? = null) : BaseDataBindingController<ViewModel, PageUnmatchedTransactionsListBinding>(args) {
        companion object {
            private const val TRANSACTION_ID = ".transaction_id"

            /**
             * The transaction id travels in the args bundle under TRANSACTION_ID, and the
             * presenter reads it back from there.
             */
            fun create(transactionId: String) =
                    Bundle().apply { putString(TRANSACTION_ID, transactionId) }.let { Controller(it) }
        }

        /**
         * Built when the controller is constructed, so a Controller created without the id in its
         * args throws IllegalStateException from checkNotNull.
         */
        override val presenter: Presenter = Presenter(checkNotNull(this.args.getString(TRANSACTION_ID)))
        override val layoutId: Int = R.layout.page_unmatched_transactions_list
        override val toolbarTitle: String = StringInfo(R.string.ach_credit_match_payment_select_invoice).toString()

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * The same adapter backs the view model's delegate and supplies the row clicks behind
         * selectDocument.
         */
        val adapter = RxDataAdapter<Document, ListItemDocumentBinding>(R.layout.list_item_document, daoGetItemId)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // activity!! requires the controller to be attached to an activity by the time its
            // view is created.
            adapter.attach(this, dataBinding.list,
                    itemDecorations = arrayOf(DividerDecoration.forEntityList(activity!!)))

            // These texts fill the empty-state view that updateList hands to the adapter.
            dataBinding.emptyStateHeader = StringInfo(R.string.ach_credit_empty_invoice_header)
            dataBinding.emptyStateDescription = StringInfo(R.string.ach_credit_empty_invoice_description)
            dataBinding.emptyStateUpdatingDataTitle = StringInfo(R.string.invoices_empty_state_updating_data)
        }

        override fun viewModel(): ViewModel = object : ViewModel, AdapterViewModel<Document, ListItemDocumentBinding> by SimpleAdapterViewModel(adapter = adapter,
                updateBindingFunc = BaseDocumentListPresenter.rowRenderFunc()) {
            override val selectDocument: Observable<Document> = adapter.itemClicks()

            // Points the adapter at the empty-state view before swapping in the new rows. The
            // total row is shown only while at least one invoice is listed.
            override val updateList: Consumer<List<Document>> =
                    RxUi.ui { invoices ->
                        adapter.updateEmptyStateView(dataBinding.emptyState.root)
                        adapter.updateData(invoices)

                        dataBinding.totalVisible = invoices.isNotEmpty()
                    }

            override val renderTotal: Consumer<DocumentList.TotalState> =
                    RxUi.ui { dataBinding.totalState = it }
        }
    }

    class Presenter(private val transactionId: String) : com.evmemex.Presenter<ViewModel>,
            PresenterResult<String> by ResultHandler(),
            TrackingPresenter<TrackingObject.MatchInvoicePicker> by
                SimpleTrackingPresenter(ScreenName.SELECT_UNPAID_INVOICE) {

        private val transactionDao: UnmatchedTransactionDao by LazyInjector.instance()
        private val invoiceDao: InvoiceDao by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.MatchInvoicePicker())

            // Shared by the list and total streams, connected once both are subscribed
            val unmatchedTxnAsync = transactionDao.get(transactionId).async()
                    .replay(1)

            // When the transaction is not found, the list receives an empty list. Because of
            // switchMap, a new transaction emission cancels the previous invoice query.
            subs += unmatchedTxnAsync.switchMap { unmatchedTxnRes ->
                if (unmatchedTxnRes.found()) {
                    // Only invoices for the transaction's client and currency are listed, earliest
                    // due date first.
                    invoiceDao.allUnpaidForClientId(
                            clientServerId = unmatchedTxnRes.result!!.clientId,
                            sorting = DocumentSorting(DocumentSorting.SortType.DUE_DATE, DaoSort.ASC),
                            currency = unmatchedTxnRes.result!!.currency)
                            .async().takeResults()
                } else Observable.just(emptyList())
            }.bind(viewModel.updateList)

            // When the transaction is not found, the total is rendered in its loading state rather
            // than as an amount.
            subs += unmatchedTxnAsync.switchMap { unmatchedTxnRes ->
                if (unmatchedTxnRes.found()) {
                    invoiceDao
                            .totalPayableForUnpaidInvoiceForClient(unmatchedTxnRes.result!!.clientId,
                                    currency = unmatchedTxnRes.result!!.currency)
                            .async().takeResults().map {
                                // Each emitted total is paired with the transaction's currency.
                                DocumentList.TotalState(it, unmatchedTxnRes.result!!.currency, false)
                            }
                } else {
                    Observable.just(DocumentList.TotalState(isLoading = true))
                }
            }.bind(viewModel.renderTotal)

            // A document without a serverId is neither tracked with document_id nor set as the
            // result, but the page still navigates back.
            subs += viewModel.selectDocument.subscribe { document ->
                trackAction(TrackingAction.Tapped()) {
                    document.serverId?.let { put("document_id", it) }
                }
                document.serverId?.let { setResult(it) }

                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }
            // Connecting only after both switchMap chains have subscribed ensures neither misses
            // the replayed transaction. Adding the connection to subs stops the shared query when
            // the presenter unbinds.
            subs += unmatchedTxnAsync.connect()

            viewModel.bindViewHolders(subs)
        }
    }

    /**
     * Combines the adapter contract with the three streams the presenter drives: the tap source,
     * the invoice list sink and the total sink.
     */
    interface ViewModel : com.evmemex.ViewModel, AdapterViewModel<Document, ListItemDocumentBinding> {
        val selectDocument: Observable<Document>
        val updateList: Consumer<List<Document>>
        val renderTotal: Consumer<DocumentList.TotalState>
    }
}
