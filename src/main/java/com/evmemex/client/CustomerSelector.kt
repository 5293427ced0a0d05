/*
 * Lets a user pick a client for an optional document, given as an id and a DocumentType. The entry
 * function first asks the client store whether it is empty: if so it opens client creation
 * directly, otherwise it opens the list Controller. The Controller stores the document in its
 * Bundle, rebuilds it, and hands it to a Presenter it creates at construction. Presenter.bind
 * wires the view model streams: filter text feeds both rendering and the create-client path,
 * picking a client stores its id string as the page result before navigating back, and refreshes
 * run a background client job. Tracking calls are forwarded to one delegate, and button taps are
 * tracked only when a document exists.
 */
package com.evmemex.client

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.birbit.android.jobqueue.JobManager
import com.evmemex.ConfirmExitViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.bindRefreshes
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.app.databinding.ListItemCustomerBinding
import com.evmemex.app.databinding.PageClientListBinding
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.EphemeralGenericDocumentDao
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.job.ListClientJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.page.enableToolbarBack
import com.evmemex.page.enableToolbarClose
import com.evmemex.rx.Bus
import com.evmemex.rx.Optional
import com.evmemex.rx.bind
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.bindAutoPaginationForEntity
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.forEntityList
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Stateless entry point; the nested Presenter and Controller are built per page.
 */
object CustomerSelector {
    // Goes straight to creating a client when there are none yet, otherwise shows the client list.
    fun getControllerForCustomerSelector(
        clientDao: ClientDao,
        onlyShowBillingInfo: Boolean = false,
        document: Pair<String, DocumentType>? = null
    ): Observable<BaseController<*>> =
        clientDao.isEmpty().async().takeResults().map { hasNoClient ->
            when (hasNoClient) {
                // When there is no document, null is passed as the document id;
                // onlyShowBillingInfo is forwarded from the caller.
                true -> EditClient.Controller.createNewForDocument(document?.first, null, onlyShowBillingInfo, true)
                // The whole pair is passed so the list presenter can choose both its screen name
                // and its document DAO from the type.
                false -> Controller.create(document)
            }
        }

    /**
     * Domain-specific ViewModel, for binding to data in UI components.
     */
    interface ViewModel : ClientListViewModel, ConfirmExitViewModel

    /**
     * Presentation Logic
     */
    class Presenter(
        val document: Pair<String, DocumentType>?
    ) :
        ClientListPresenter(false),
        com.evmemex.Presenter<ViewModel>,
        PresenterResult<String>,
        TrackingPresenter<Document> {

        /**
         * Holds the chosen client string; its page result is exposed through _pageResult.
         */
        private val resultHandler = ResultHandler<String>()

        // Delegation
        private val trackingDelegate: SimpleTrackingPresenter<Document>

        /**
         * The when is an expression with no else branch, so it must cover null and every
         * DocumentType value; adding a new type will not compile until it is listed here.
         */
        init {
            val name = when (document?.run { second }) {
                // A missing document is tracked under the invoice screen name.
                null,
                DocumentType.INVOICE -> ScreenName.INVOICE_SEARCH_CLIENTS
                DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_SEARCH_CLIENTS
                DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_SEARCH_CLIENTS
                DocumentType.ESTIMATE -> ScreenName.ESTIMATE_SEARCH_CLIENTS
            }
            // The flag is true only when a document was supplied.
            trackingDelegate = SimpleTrackingPresenter<Document>(name, document != null)
        }

        override val screenName: ScreenName
            get() = trackingDelegate.screenName

        /**
         * Uses the DAO class for the document's type, falling back to the invoice DAO class; it is
         * only read in bind when a document is present.
         */
        private val documentDao: EphemeralGenericDocumentDao<Document, *> by LazyInjector.instanceFromType(
            document
                ?.let { it.second.ephemeralDaoClass }
                ?: DocumentType.INVOICE.ephemeralDaoClass
        )

        private val jobManager: JobManager by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // share lets rendering and the create path use one upstream subscription, and
            // startWith gives sample a value before anything is typed.
            val filtering = viewModel.filterClient
                    .share()
                    .startWith(Optional.absent())

            // On each create tap, the latest filter value is taken, so typing "Acme" and tapping
            // create prefills "Acme" as the billing name; with no input it is absent and becomes
            // null.
            subs += filtering
                    .sample(viewModel.createClient)
                    .doOnNext {
                        // Taps are tracked only when a document exists, which matches the flag
                        // given to the tracking delegate.
                        document?.run {
                            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CREATE_CLIENT))
                        }
                    }
                    .subscribe {
                        Bus.Navigation.send(
                            Bus.Navigation.Event.GoTo(
                                EditClient.Controller.createNewForDocument(
                                    documentId = document?.first,
                                    billingName = it.toNullable(),
                                    onlyShowBillingInfo = true
                                ),
                                1
                            )
                        )
                    }

            subs += viewModel.selectClient
                    .doOnNext {
                        document?.run {
                            trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_CLIENT))
                        }
                    }
                    .subscribe {
                        // The result is stored before BACK is sent, so it is set by the time the
                        // page is popped.
                        setResult(it)
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    }

            // The document is loaded once and given to the tracking delegate as the tracked
            // element.
            document?.also {
                subs += documentDao
                    .get(it.first)
                    .async()
                    .takeResults()
                    .subscribe(::provideTrackable)
            }

            subs += viewModel.bindRefreshes {
                // Each refresh queues a ListClientJob in the background, and its termination is
                // turned into a Unit emission with viewModel.errorUi passed in.
                jobManager.addRxJobInBackground(ListClientJob()).onTerminateEmitUnit(viewModel.errorUi)
            }

            // Rendering is driven by the same shared filter stream as the create path.
            subs += bindRenderAndFilter(viewModel, filtering)

            // Exit events are tracked as a dismiss and then forwarded to continueExiting so the
            // exit goes ahead.
            subs += viewModel.pageExitEvents
                .doOnNext {
                    document?.run {
                        trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.DISMISS))
                    }
                }
                .bind(viewModel.continueExiting)

            viewModel.bindViewHolders(subs)

            // Adds automatic paging for client entities.
            subs += viewModel.bindAutoPaginationForEntity(PaginationInfo.EntityType.CLIENT)
        }

        override fun setResult(result: String) {
            resultHandler.setResult(result)
        }

        override val _pageResult: BaseController.PageResult<String>
            get() = resultHandler._pageResult

        override fun provideTrackable(element: Document) {
            trackingDelegate.provideTrackable(element)
        }

        override fun trackScreen() {
            trackingDelegate.trackScreen()
        }

        /**
         * with(trackingDelegate) puts the delegate's extension in scope, and this@onNextTrack
         * names the receiver Observable, so the call goes to the delegate instead of recursing
         * into this override.
         */
        override fun <T> Observable<T>.onNextTrack(
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?,
            trackingActionGenerator: (T) -> TrackingElementAction
        ): Observable<T> =
            with(trackingDelegate) {
                this@onNextTrack.onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator)
            }

        override fun <T> Observable<T>.onNextTrack(
            trackingAction: TrackingElementAction,
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?
        ): Observable<T> =
            with(trackingDelegate) {
                this@onNextTrack.onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping)
            }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
            currentConnection: Single<Boolean>,
            trackingAction: (T) -> TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>) -> Unit)?
        ): Observable<T> =
            with(trackingDelegate) {
                this@onNextTrackWithNetworkInfo.onNextTrackWithNetworkInfo(currentConnection, trackingAction, extraTrackingObject, extraDataMapping)
            }

        override fun track(
            trackingAction: Single<TrackingElementAction>,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: MutableMap<String, Any>.() -> Unit
        ): Disposable =
            trackingDelegate.track(trackingAction, extraTrackingObject, extraDataMapping)

        override fun trackAction(
            trackingAction: TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: MutableMap<String, Any>.() -> Unit
        ): Disposable  =
            trackingDelegate.trackAction(trackingAction, extraTrackingObject, extraDataMapping)
    }

    class Controller(
            bundle: Bundle,
    ) : BaseDataBindingController<CustomerSelector.ViewModel, PageClientListBinding>(bundle) {

        /**
         * as? yields null when the key is missing or the value is not a Pair, so a missing
         * document is handled like null.
         */
        private val document: Pair<String, DocumentType>? = args.getSerializable(ARG_DOCUMENT) as? Pair<String, DocumentType>

        companion object {
            private const val ARG_DOCUMENT = "document"

            fun create(document: Pair<String, DocumentType>? = null): Controller {
                val args = Bundle()

                // The key is written only for a non-null document, which the read above turns back
                // into null.
                document?.run { args.putSerializable(ARG_DOCUMENT, this) }

                return Controller(args)
            }
        }

        override val layoutId: Int = R.layout.page_client_list

        override val toolbarTitle: String by bindString(R.string.toolbar_title_customers)

        override val menuResId: Int? = R.menu.client_list

        /**
         * Built at construction from the document read out of the Bundle.
         */
        override val presenter: Presenter = Presenter(document)

        private val adapter = RxDataAdapter<Client, ListItemCustomerBinding>(R.layout.list_item_customer)

        /**
         * Pages opened without a document show a back arrow, and those opened with one show a
         * close button.
         */
        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            if (document == null) {
                enableToolbarBack(toolbar)
            } else {
                enableToolbarClose(toolbar)
            }
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // activity!! requires the controller to be attached to an activity when the view is
            // created, or it throws.
            adapter.attach(
                this,
                dataBinding.list,
                itemDecorations = *arrayOf(DividerDecoration.forEntityList(activity!!, true))
            )
            // The sort controls of the shared client list layout are hidden on this page.
            dataBinding.sortContainer.root.visibility = View.GONE
        }

        /**
         * Returns true for every page result that was not cancelled, so only cancelled results go
         * on to be handled.
         */
        override fun shouldSkipPageResults(pageResult: BaseController.PageResult<*>): Boolean =
                !pageResult.cancelled

        /**
         * View Model delegation
         */
        override fun viewModel(): ViewModel = object :
                ViewModel,
            ClientListViewModel by SimpleClientListViewModel(this, dataBinding, adapter, menuHelper),
            ConfirmExitViewModel by SimpleConfirmExitViewModel() {

        }
    }
}
