/*
 * Shows the unmatched payment transactions as a list, with a running total, pull-to-refresh, and a
 * tap that opens the matching page for one transaction. The Controller builds the ViewModel from a
 * data adapter, the swipe-refresh view and a shared error view. The Presenter turns an optional
 * background fetch plus database queries into ViewState values and pushes them into renderState.
 * onCreate must assign fetchJob before bind runs, because bind reads that lateinit field. Each row
 * is filled by renderUnmatchedPaymentRow.
 */
package com.evmemex.payments.unmatched

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.Locales
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.app.databinding.PageUnmatchedTransactionsListBinding
import com.evmemex.bindRefreshes
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.displayUnmatchedTransactionName
import com.evmemex.di.LazyInjector
import com.evmemex.document.DocumentList
import com.evmemex.formatShort
import com.evmemex.invoice2goplus.R
import com.evmemex.job.FetchUnmatchedTransactionsJob
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.NetworkBlockupPage
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.matching.MatchTransactionPage
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.forEntityList
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign

object UnmatchedPaymentsList {

    /**
     * Adapter binding callback that unwraps the AdapterItem and renders only its transaction.
     */
    val unmatchedPaymentRowBindingFunc: (ListItemDocumentBinding, AdapterItem<UnmatchedTransaction, out ListItemDocumentBinding>) -> Unit = { binding, item ->
        renderUnmatchedPaymentRow(binding, item.item)
    }

    /**
     * Rows are recycled, so additionalStatus visibility is set on both branches. For example, a
     * transaction with totalAmount 100 and unmatchedAmount 40 shows 40 with the partially applied
     * label. When both are 100, it shows 100 and the label is hidden.
     */
    fun renderUnmatchedPaymentRow(binding: ListItemDocumentBinding, item: UnmatchedTransaction) {
        binding.commonItemDocument.firstRow.text = item.client.displayUnmatchedTransactionName
        binding.commonItemDocument.secondRow.text = item.createdTimestamp.formatShort(Locales.app)
        binding.commonItemDocument.amount.text = item.unmatchedAmount.displayTextAsMoney(item.currency)
        binding.commonItemDocument.amount.visibility = View.VISIBLE
        if (item.unmatchedAmount != item.totalAmount) {
            binding.commonItemDocument.additionalStatus.visibility = View.VISIBLE
            binding.commonItemDocument.additionalStatus.text = StringInfo(
                R.string.ach_credit_partially_applied
            )
        } else {
            // The lozenge is hidden only for fully unmatched rows. additionalStatus is reset
            // here.
            binding.commonItemDocument.statusLozenge.visibility = View.GONE
            binding.commonItemDocument.additionalStatus.visibility = View.GONE
        }
    }

    /**
     * neverFetched marks the placeholder state emitted before any query result, which makes the
     * screen show the loading view instead of the empty view.
     */
    data class ViewState(
        val neverFetched: Boolean = false,
        val items: List<UnmatchedTransaction> = emptyList(),
        val total: DocumentList.TotalState = DocumentList.TotalState(isLoading = true)
    )

    interface ViewModel :
        com.evmemex.ViewModel,
        AdapterViewModel<UnmatchedTransaction, ListItemDocumentBinding>,
        RefreshViewModel,
        ErrorViewModel {
        val matchTransaction: Observable<UnmatchedTransaction>
        val renderState: Consumer<ViewState>
    }

    /**
     * fetchList decides whether opening the page starts a network fetch before the local rows are
     * read.
     */
    class Presenter(private val fetchList: Boolean) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.UnmatchedTransactionList> by SimpleTrackingPresenter(ScreenName.UNMATCHED_TRANSACTION_LIST) {

        private val unmatchedTransactionDao by LazyInjector.instance<UnmatchedTransactionDao>()

        private val manager by LazyInjector.instance<JobManager>()

        // Fetch of the list started once in onCreate and shared by every bind
        private lateinit var fetchJob: Completable

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.UnmatchedTransactionList())

            // andThen holds off the database query until the fetch completes, or runs it at once
            // when fetchJob is already complete. replay(1) turns it into one shared source for the
            // list and the total, and it emits nothing until connect is called.
            val unmatchedTransactions = fetchJob.andThen(unmatchedTransactionDao.allUnmatched().async().takeResults())
                .replay(1)
            // Each list the fetch leaves (or a later change) is summed again, with a default
            // TotalState supplying the currency; the sum is copied into that starting value.
            val totalUnmatched = unmatchedTransactions.map { DocumentList.TotalState() }
                .switchMap { total ->
                    unmatchedTransactionDao.sumTotalUnmatched(total.totalCurrency)
                        .async()
                        .takeResults()
                        .map {
                            total.copy(it)
                        }
                }
            // combineLatest waits for both a list and a total. Until both exist, the startWith
            // value keeps the loading view on screen.
            val viewState = Observable.combineLatest(unmatchedTransactions, totalUnmatched, BiFunction<List<UnmatchedTransaction>, DocumentList.TotalState, ViewState> { t1, t2 ->
                ViewState(items = t1, total = t2)
            })
                .startWith(ViewState(neverFetched = true))
            // Every ViewState, including the initial placeholder, goes to the UI consumer.
            subs += viewState.bind(viewModel.renderState)
            // Each tapped row is first tracked with its transactionGuid, then the app navigates to
            // the matching page for that transaction.
            subs += viewModel.matchTransaction
                .onNextTrack(trackingAction = TrackingAction.Tapped()) { ut: UnmatchedTransaction ->
                    {
                        this[InputIdentifier.UnmatchedTransaction.ID.trackingValue] = ut.transactionGuid
                    }
                }
                .subscribe {
                    Bus.Navigation send Bus.Navigation.Event.GoTo(
                        controller = MatchTransactionPage.Controller.create(
                            transaction = it
                        )
                    )
                }
            // Pull-to-refresh queues a new fetch job. The rows themselves still arrive through the
            // database query above, not through this job's result.
            subs += viewModel.bindRefreshes(false) {
                manager.fancyAddRxJobInBackground(FetchUnmatchedTransactionsJob()).onTerminateEmitUnit(viewModel.errorUi)
            }
            viewModel.bindViewHolders(subs)
            // Connecting last makes sure renderState and the total are both subscribed before the
            // first list is replayed. Connecting earlier could emit a list before they are
            // listening.
            subs += unmatchedTransactions.connect()
        }

        /**
         * Runs before bind, so fetchJob is set in time.
         */
        override fun onCreate() {
            super.onCreate()
            fetchJob = if (fetchList) {
                // cache() runs the fetch once and replays its completion to every later bind, so
                // rebinding does not queue another job.
                manager.fancyAddRxJobInBackground(FetchUnmatchedTransactionsJob()).cache()
            } else {
                // Without fetching, the local rows are read immediately.
                Completable.complete()
            }
        }
    }

    class Controller(bundle: Bundle? = null) :
        BaseDataBindingController<ViewModel, PageUnmatchedTransactionsListBinding>(bundle),
        NetworkBlockupPage {
        companion object {
            /**
             * The flag travels in the Bundle so that a recreated Controller rebuilds the same
             * Presenter.
             */
            fun create(fetchList: Boolean): Controller {
                return Controller(Bundle().apply {
                    putBoolean(".args_fetch_list", fetchList)
                })
            }
        }

        /**
         * The page layout provides the list, swipeRefresh, empty and updating-data views, and the
         * total bindings used below.
         */
        override val layoutId = R.layout.page_unmatched_transactions_list
        override val toolbarTitle =
            StringInfo(R.string.ach_credit_unmatched_payments_list_title).toString()

        /**
         * Adds a close action to the standard toolbar setup.
         */
        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarClose(toolbar)
        }

        /**
         * Bundle.getBoolean returns false when the key is absent, so a Controller built without
         * create does not fetch.
         */
        override val presenter = Presenter(args.getBoolean(".args_fetch_list"))

        /**
         * A single adapter is shared by the ViewModel, renderState and onPostCreateView.
         */
        private val adapter = RxDataAdapter<UnmatchedTransaction, ListItemDocumentBinding>(R.layout.list_item_document)

        /**
         * Each interface is delegated to a stock implementation. Only renderState and
         * matchTransaction are written here.
         */
        override fun viewModel(): ViewModel {
            return object : ViewModel,
                AdapterViewModel<UnmatchedTransaction, ListItemDocumentBinding> by SimpleAdapterViewModel(
                    adapter,
                    unmatchedPaymentRowBindingFunc
                ),
                RefreshViewModel by SimpleRefreshViewModel(dataBinding.swipeRefresh),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE {
                /**
                 * The empty view swaps from the updating view to the real empty state once the
                 * first data arrives. The total is shown only when at least one row exists.
                 */
                override val renderState = RxUi.ui<ViewState> { state ->
                    val emptyState = when {
                        state.neverFetched -> dataBinding.updatingDataState.root
                        else -> dataBinding.emptyState.root
                    }
                    adapter.updateEmptyStateView(emptyState)
                    adapter.updateData(state.items)
                    dataBinding.totalVisible = state.items.isNotEmpty()
                    dataBinding.totalState = state.total
                }
                /**
                 * Row taps from the adapter become the presenter's matchTransaction stream.
                 */
                override val matchTransaction = adapter.itemClicks()
            }
        }

        /**
         * Attaches the adapter to the list with entity dividers, which needs the controller to
         * have an activity. It also sets the texts for the empty and loading states that
         * renderState switches between.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            adapter.attach(
                this,
                dataBinding.list,
                itemDecorations = arrayOf(DividerDecoration.forEntityList(activity!!))
            )
            dataBinding.emptyStateHeader = StringInfo(R.string.ach_credit_unmatched_list_empty_state_title)
            dataBinding.emptyStateDescription = StringInfo(R.string.ach_credit_empty_state_description)
            dataBinding.emptyStateUpdatingDataTitle = StringInfo(com.evmemex.jobs.R.string.loading_dot_dot_dot)
        }
    }
}
