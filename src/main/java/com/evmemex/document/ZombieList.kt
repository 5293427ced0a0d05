/*
 * Shows the zombie documents of one DocumentType as a list with a leading note row, and supports
 * three actions: opening a document by tapping it, deleting one by swiping it, and a bulk mode
 * (entered by long-pressing) where rows are checked and then kept, deleted or all selected.
 * Controller turns adapter and action-container events into the ViewModel's observables.
 * Presenter.bind turns those streams into navigation, JobManager jobs and RenderInfo values, which
 * Controller's render consumer pushes back into the adapter. The bulk-mode flag and the checked
 * set are shared state, and both are fed back through subjects. The published bulk-mode stream
 * must be connected only after every stream that reads it is subscribed.
 */
package com.evmemex.document

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageZombieListBinding
import com.evmemex.bindRefreshes
import com.evmemex.bindString
import com.evmemex.bindView
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.documentListTitle
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.document.job.DeleteZombiesJob
import com.evmemex.document.job.FetchCreditMemoZombiesJob
import com.evmemex.document.job.FetchEstimateZombiesJob
import com.evmemex.document.job.FetchInvoiceZombiesJob
import com.evmemex.document.job.FetchPurchaseOrderZombiesJob
import com.evmemex.document.job.KeepZombiesJob
import com.evmemex.helpcenter.HelpCenterController
import com.evmemex.invoice2goplus.R
import com.evmemex.job.addRxJobInBackground
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toDisposableObserver
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.ListDeletePresenter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleListDeletePresenter
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.DeleteItemTouchHelperCallback
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SimpleViewHolder
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.itemClicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject

object ZombieList {

    /**
     * The when is exhaustive over DocumentType, so a new type needs a branch here, in
     * toZombieTitle, in onPostCreateView and in the refresh job choice.
     */
    private fun DocumentType.toScreenName(): ScreenName = when (this) {
        DocumentType.INVOICE -> ScreenName.ZOMBIE_INVOICE_LIST
        DocumentType.ESTIMATE -> ScreenName.ZOMBIE_ESTIMATE_LIST
        DocumentType.CREDIT_MEMO -> ScreenName.ZOMBIE_CREDIT_MEMO_LIST
        DocumentType.PURCHASE_ORDER -> ScreenName.ZOMBIE_PURCHASE_ORDER_LIST
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageZombieListBinding>(args) {

        /**
         * Only Bundles built by create carry this key; without it the cast of null throws at
         * construction.
         */
        private val documentType = args.getSerializable("args_document_type") as DocumentType

        override val layoutId = R.layout.page_zombie_list

        override val toolbarTitle: String by bindString(documentType.documentListTitle)
        private val emptyStateView by bindView<View>(R.id.empty_state)

        companion object {

            // Stores the type under the same key that the constructor reads back, so every
            // Controller should be made through this factory.
            fun create(documentType: DocumentType) = Controller(Bundle().apply {
                putSerializable("args_document_type", documentType)
            })
        }

        /**
         * This initializer reads documentType, so it must stay below that property's declaration.
         */
        override val presenter = Presenter(documentType)

        /**
         * Reads adapter, dataBinding and the row lambdas declared further down, so it may only be
         * called once the controller is constructed and its view is bound.
         */
        override fun viewModel(): ViewModel = object
            : ViewModel,
            RefreshViewModel by SimpleRefreshViewModel(dataBinding.swipeRefresh),
            AdapterViewModel<ListItem, ViewDataBinding> by SimpleAdapterViewModel(adapter, adapterBinding(documentType, false)),
            ErrorViewModel by SimpleErrorViewModel.INSTANCE,
            ConfirmExitViewModel by SimpleConfirmExitViewModel(),
            DeleteViewModel by SimpleDeleteViewModel(this@Controller, adapter = adapter) {
            // Row documents are Any: Unit for the note row, otherwise a Document. share() lets the
            // adapter's click listener serve every subscriber.
            private val clicks = adapter.itemClicks().map { it.document }.share()
            // Swipes on the note row map to null and are dropped here, so listDelete only ever
            // carries real documents.
            override val listDelete = adapter.itemSwipes()
                .mapNotNull(swipeToListDelete)
            // Dropping Unit before the cast relies on the list holding only Unit and Documents,
            // which is what the presenter's zombieListMapper builds.
            override val editDoc = clicks
                .filter { it != Unit }
                .cast(Document::class.java)
            // Only the note row's read-more view is listened to; the event payload is dropped.
            override val readMore =
                adapter.itemEvents(readMoreSelector, readMoreKey).map { Unit }
            // Filtered like editDoc, so long-pressing the note row never enters bulk mode.
            override val longPressDocument =
                adapter.itemLongClicks()
                    .map { it.document }
                    .filter { it != Unit }
                    .cast(Document::class.java)

            // Shared so the three menu-id filters below use one listener on the action container.
            private val actionContainerClicks =
                dataBinding.actionContainer.itemClicks()
                    .share()

            override val keepClicks =
                actionContainerClicks
                    .filter { it.itemId == R.id.menu_keep }
                    .map { Unit }

            override val deleteClicks =
                actionContainerClicks
                    .filter { it.itemId == R.id.menu_delete }
                    .map { Unit }

            override val selectAllClicks =
                actionContainerClicks
                    .filter { it.itemId == R.id.menu_select_all }
                    .map { Unit }

            // Rebuilds every row on each RenderInfo. Example: list [Unit, A, B], bulk on, selected
            // {B} gives (Unit,false,true), (A,false,true), (B,true,true), a visible action
            // container, and a title built from count 1.
            override val render: Consumer<RenderInfo> = RxUi.ui { (list, bulkDeleteEnabled, selectedDocuments) ->
                adapter.updateData(list.map { ListItem(it, it is Document && it in selectedDocuments, bulkDeleteEnabled) })
                // The bulk action bar is shown only while bulk mode is on.
                dataBinding.actionContainer.visibility = if (bulkDeleteEnabled) View.VISIBLE else View.GONE
                dataBinding.actionContainer.title = documentType.toZombieTitle(selectedDocuments.size)
            }
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Document rows use the zombie row layout and are keyed by their document id; the note row
         * (document Unit) uses the note layout.
         */
        private var adapter = RxDataAdapter<ListItem, ViewDataBinding>(
            { data, position -> if (data[position]?.document is Document) R.layout.list_item_zombie else R.layout.list_item_zombie_note },
            { data, position -> (data[position]?.document as? Document)?._id?.hashCode()?.toLong() ?: -1L }
        )

        /**
         * A swiped document row becomes a single delete of that document at its position. The note
         * row carries no document and gives nothing.
         */
        private val swipeToListDelete: (Pair<SimpleViewHolder<ListItem, ViewDataBinding>, Int>) -> Pair<Document, Int>? =
            { (viewHolder, _) -> (viewHolder.item?.document as? Document)?.let { it to viewHolder.adapterPosition } }

        // Only the note row, whose document is Unit, has the read-more link.
        private val readMoreSelector: (AdapterItem<ListItem, out ViewDataBinding>) -> Boolean = { it.item.document == Unit }

        /**
         * Applied only to rows that pass readMoreSelector. It looks up the read-more view inside
         * that row's binding and streams its clicks.
         */
        private val readMoreKey: (AdapterItem<ListItem, out ViewDataBinding>) -> Observable<*> =
            { it.dataBinding.root.findViewById<View>(R.id.zombie_read_more).clicks() }

        init {
            setHasOptionsMenu(true)
        }

        /**
         * Attaches the adapter with a swipe-to-delete helper. Swiping is allowed only while
         * bulkEnabled is false, so bulk mode disables it. The note row passes the filter, but
         * swipeToListDelete yields nothing for it.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            setHasOptionsMenu(true)
            adapter.attach(
                controller = this,
                recyclerView = dataBinding.list,
                emptyStateView = emptyStateView,
                touchHelperCallback = DeleteItemTouchHelperCallback(
                    rowType = DeleteItemTouchHelperCallback.RowType.CARD,
                    filter = { _, viewHolder ->
                        val item = (viewHolder as? SimpleViewHolder<*, *>)?.item
                        item is ListItem && !item.bulkEnabled
                    }
                )
            )

            // The header is the same for every type; the image and description are chosen per type
            // below.
            dataBinding.emptyStateHeader = StringInfo(R.string.zombie_empty_state_title)

            when (documentType) {
                DocumentType.INVOICE -> {
                    dataBinding.emptyStateImageRes = com.evmemex.jobs.R.drawable.ic_pictogram_invoices_empty_state
                    dataBinding.emptyStateDescription =
                        StringInfo(R.string.zombie_empty_state_invoice_description)
                }

                DocumentType.ESTIMATE -> {
                    dataBinding.emptyStateImageRes = com.evmemex.jobs.R.drawable.ic_pictogram_estimates_empty_state
                    dataBinding.emptyStateDescription =
                        StringInfo(R.string.zombie_empty_state_estimate_description)
                }

                DocumentType.PURCHASE_ORDER -> {
                    dataBinding.emptyStateImageRes =
                        com.evmemex.jobs.R.drawable.ic_pictogram_purchase_orders_empty_state
                    dataBinding.emptyStateDescription =
                        StringInfo(R.string.zombie_empty_state_purchase_order_description)
                }

                DocumentType.CREDIT_MEMO -> {
                    dataBinding.emptyStateImageRes =
                        com.evmemex.jobs.R.drawable.ic_pictogram_credit_memo_empty_state
                    dataBinding.emptyStateDescription =
                        StringInfo(R.string.zombie_empty_state_credit_memo_description)
                }
            }

            // keepClicks, deleteClicks and selectAllClicks match this container's items by id, so
            // they fire only for ids this menu provides.
            dataBinding.actionContainer.inflateMenu(R.menu.zombie_bulk)
        }


        /**
         * A count of 0 gives the plain title. Any other count uses the plural resource, with the
         * count as both format argument and quantity; for example, 3 selected invoices use
         * zombie_invoices_title_plural with 3.
         */
        private fun DocumentType.toZombieTitle(count: Int): CharSequence = when (this) {
            com.evmemex.datastore.model.DocumentType.INVOICE ->
                if (count == 0) {
                    StringInfo(R.string.zombie_invoices_title)
                } else {
                    StringInfo(
                        R.plurals.zombie_invoices_title_plural,
                        count,
                        quantity = count
                    )
                }
            com.evmemex.datastore.model.DocumentType.ESTIMATE ->
                if (count == 0) {
                    StringInfo(R.string.zombie_estimates_title)
                } else {
                    StringInfo(
                        R.plurals.zombie_estimates_title_plural,
                        count,
                        quantity = count
                    )
                }
            com.evmemex.datastore.model.DocumentType.PURCHASE_ORDER ->
                if (count == 0) {
                    StringInfo(R.string.zombie_purchase_orders_title)
                } else {
                    StringInfo(
                        R.plurals.zombie_purchase_orders_title_plural,
                        count,
                        quantity = count
                    )
                }
            com.evmemex.datastore.model.DocumentType.CREDIT_MEMO ->
                if (count == 0) {
                    StringInfo(R.string.zombie_credit_memos_title)
                } else {
                    StringInfo(
                        R.plurals.zombie_credit_memos_title_plural,
                        count,
                        quantity = count
                    )
                }
        }
    }

    /**
     * Tracking uses the screen name derived from documentType, and list deletes are delegated to
     * SimpleListDeletePresenter.
     */
    class Presenter(
        val documentType: DocumentType
    ) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.DocumentList> by SimpleTrackingPresenter(
            documentType.toScreenName()
        ),
        ListDeletePresenter by SimpleListDeletePresenter() {

        /**
         * Resolved lazily from the type's daoClass. Its zombies() query feeds both the rendered
         * list and select-all.
         */
        private val documentDao: GenericDocumentDao<*, *> by LazyInjector.instanceFromType(documentType.daoClass)

        /**
         * These delegates resolve from DI on access. featureDao is read while constructing
         * documentListPresenter, so DI must be ready when the Presenter is created.
         */
        private val featureDao: FeatureDao by getDI().providerDelegate()

        private val canvasDao: CanvasDao by getDI().providerDelegate()

        private val recurringInvoiceDao: RecurringInvoiceDao by getDI().providerDelegate()

        private val jobManager: JobManager by getDI().providerDelegate()

        private val documentListPresenter =
            BaseDocumentListPresenter(featureDao, recurringInvoiceDao)

        /**
         * A separate tracker for single-document taps that reuses this presenter's screenName.
         */
        private val documentTrackingPresenter: TrackingPresenter<Document> =
            SimpleTrackingPresenter(screenName, false)

        // Read more opens the help center.
        private val readMoreAction = io.reactivex.functions.Consumer<Unit> {
            Bus.Navigation.send(Bus.Navigation.Event.GoTo(HelpCenterController.create()))
        }

        // The note row leads the list, and only while there are zombies to show.
        private val zombieListMapper = Function<List<Document>, List<Any>> { zombies ->
            if (ZombiesNonEmptyCheck(zombies)) listOf<Any>(Unit) + zombies else emptyList()
        }

        /**
         * Each swipe becomes a one-entity EntitiesToBeDeleted holding the document and its adapter
         * position.
         */
        private val deleteEntitiesMapper = Function<Pair<Document, Int>, EntitiesToBeDeleted> { (document, position) ->
            EntitiesToBeDeleted(false, EntityToBeDeleted(document, position))
        }

        /**
         * The order matters: every stream that reads bulkMode is subscribed before
         * bulkMode.connect(), so each one receives its initial false.
         */
        @Suppress("RemoveExplicitTypeArguments")
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Shared so that nonBulkEdits and checkedDocs both receive each tap from one upstream
            // subscription.
            val editDocs = viewModel.editDoc.share()
            val longPressDocs = viewModel.longPressDocument.share()
            // Carries false back into bulkMode whenever the checked set becomes empty.
            val bulkModeSubject = PublishSubject.create<Boolean>()

            // Bulk mode means we are longpressed mode.
            val bulkMode = longPressDocs
                .map { true }
                .mergeWith(bulkModeSubject)
                .startWith(false)
                .publish()

            // Normal mode just means we are tapping on items and edit them
            val nonBulkEdits = editDocs
                .withLatestFrom(bulkMode, toPair())
                .filter { (_, bulkEnabled) -> !bulkEnabled }
                .doOnNext { (doc) ->
                    documentTrackingPresenter.provideTrackable(doc)
                    // Tracking runs in doOnNext, so it happens before navigation to the document.
                    documentTrackingPresenter.trackAction(TrackingAction.Tapped())
                }
                .subscribe { (entity) ->
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            ZombieViewDocument.Controller.create(documentType, entity._id)
                        )
                    )
                }

            subs += nonBulkEdits

            // Docs tapped while in bulk mode toggle their checked state
            val checkedDocs =
                editDocs
                    .withLatestFrom(bulkMode, toPair())
                    .filter { (_, bulkEnabled) -> bulkEnabled }
                    .map { (doc) -> doc }

            // Lists sent here are flattened into the toggle scan, so every document in a list
            // flips state. Example: checked {A,B} followed by [A,B] gives {}, which in turn ends
            // bulk mode.
            val checkedDocsSubject: PublishSubject<List<Document>> = PublishSubject.create()

            // Docs checked or unchecked by:
            // 1. Tapping them in bulk mode
            // 2. Long pressing them
            // 3. Exiting bulk mode
            // 4. Keep button
            // 5. Delete button
            // 6. Select All button
            val checkedItems =
                Observable.merge(
                    checkedDocs,
                    longPressDocs,
                    checkedDocsSubject.flatMap { Observable.fromIterable(it) }
                )
                    .scan(setOf<Document>()) { checked, doc ->
                        if (doc in checked) checked - doc else checked + doc
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .share()

            // Exiting outside bulk mode continues the exit.
            subs += bulkMode
                .sample(viewModel.pageExitEvents)
                .filter { !it }
                .map { Unit }
                .onNextTrack(trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                .bind(viewModel.continueExiting)

            // Exiting in bulk mode unchecks everything instead.
            subs += bulkMode
                .sample(viewModel.pageExitEvents)
                .filter { it }
                .withLatestFrom(checkedItems, takeSecond())
                .map { it.toList() }
                .subscribeWith(checkedDocsSubject.toDisposableObserver())

            // The scan's seed and any later empty set switch bulk mode off. This is how keep,
            // delete and exit leave bulk mode after unchecking everything.
            subs += checkedItems
                .filter { it.isEmpty() }
                .map { false }
                .subscribeWith(bulkModeSubject.toDisposableObserver())

            // Tracks the tap, then opens the help center through readMoreAction.
            subs += viewModel.readMore
                .onNextTrack(trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.READ_MORE))
                .subscribe(readMoreAction)

            // sample emits the latest checked set only if it changed since the previous sample, so
            // a second Keep tap with no new toggles does nothing. The job gets the ids, then
            // sending the same documents back unchecks them all.
            subs += checkedItems
                .sample(viewModel.keepClicks)
                .doOnNext { items ->
                    jobManager.addJobInBackground(KeepZombiesJob(documentType, items.map { it._id }))
                }
                .onNextTrack(
                    trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.BULK_KEEP),
                    extraDataMapping = BulkCountExtraDataFactory
                )
                .map { it.toList() }
                .subscribeWith(checkedDocsSubject.toDisposableObserver())

            // Same flow as Keep, but it queues a DeleteZombiesJob for the checked ids before
            // unchecking them.
            subs += checkedItems
                .sample(viewModel.deleteClicks)
                .doOnNext { items ->
                    jobManager.addJobInBackground(DeleteZombiesJob(documentType, items.map { it._id }))
                }
                .onNextTrack(
                    trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.BULK_DELETE),
                    extraDataMapping = BulkCountExtraDataFactory
                )
                .map { it.toList() }
                .subscribeWith(checkedDocsSubject.toDisposableObserver())

            // Takes a single snapshot of the zombies and sends only the unchecked ones, because
            // the scan toggles. Example: checked {A}, zombies [A,B,C] sends [B,C], which gives
            // {A,B,C}.
            subs += checkedItems
                .sample(viewModel.selectAllClicks)
                .onNextTrack(trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.SELECT_ALL))
                .switchMap { checkedItems ->
                    documentDao.zombies().async().takeResults()
                        .take(1)
                        .map { zombies -> zombies.filterNot { it in checkedItems } }
                }
                .subscribeWith(checkedDocsSubject.toDisposableObserver())

            // A live query: each new result set is re-rendered, with the note row prepended by
            // zombieListMapper.
            val zombieLists =
                documentDao.zombies().async()
                    .takeResults()
                    .map(zombieListMapper)

            // checkedItems is shared and observed on the main thread, so this subscriber can miss
            // the scan's seed. startWith gives combineLatest a set at once, so the list renders
            // before the first toggle.
            subs += Observables
                .combineLatest(
                    zombieLists,
                    bulkMode,
                    checkedItems.startWith(emptySet<Document>())
                ) { list, bulkDeleteEnabled, selectedDocuments ->
                    RenderInfo(list, bulkDeleteEnabled, selectedDocuments)
                }
                .bind(viewModel.render)

            // Connects only after all bulkMode subscribers above, so startWith(false) reaches them
            // all.
            subs += bulkMode.connect()


            // Swipe deletes go through the shared list-delete binding, using this presenter as
            // ListDeletePresenter.
            subs += bindDeleteListEntities(
                viewModel.listDelete.map(deleteEntitiesMapper),
                featureDao, canvasDao, viewModel, this
            )
            // Pull-to-refresh queues the fetch job for this type; onTerminateEmitUnit emits once
            // the job stream ends, whether it completes or fails.
            subs += viewModel.bindRefreshes(false) {
                when (documentType) {
                    DocumentType.INVOICE -> jobManager.addRxJobInBackground(FetchInvoiceZombiesJob())
                    DocumentType.ESTIMATE -> jobManager.addRxJobInBackground(FetchEstimateZombiesJob())
                    DocumentType.CREDIT_MEMO -> jobManager.addRxJobInBackground(
                        FetchCreditMemoZombiesJob()
                    )
                    DocumentType.PURCHASE_ORDER -> jobManager.addRxJobInBackground(
                        FetchPurchaseOrderZombiesJob()
                    )
                }.onTerminateEmitUnit()
            }
            // Hands the view model to documentListPresenter to bind its view holders.
            subs += documentListPresenter.bindViewHolders(viewModel)
        }

        /**
         * Provides the list as a trackable once the presenter is created, which is what the
         * delegated tracking acts on.
         */
        override fun onCreate() {
            super.onCreate()
            provideTrackable(TrackingObject.DocumentList(documentType))
        }
    }

    /**
     * Adds the zombie-list event streams and the render sink to the refresh, adapter, delete and
     * exit contracts.
     */
    interface ViewModel :
        RefreshViewModel,
        AdapterViewModel<ListItem, ViewDataBinding>,
        DeleteViewModel,
        ConfirmExitViewModel {
        /**
         * Emits only Documents, never the note row.
         */
        val editDoc: Observable<Document>
        val longPressDocument: Observable<Document>
        val readMore: Observable<Unit>
        val keepClicks: Observable<Unit>
        val deleteClicks: Observable<Unit>
        val selectAllClicks: Observable<Unit>
        val render: Consumer<RenderInfo>
        /**
         * Each value is a swiped document with its adapter position at swipe time.
         */
        val listDelete: Observable<Pair<Document, Int>>
    }

    /**
     * document is Unit for the note row and a Document otherwise. checked and bulkEnabled are set
     * per render from RenderInfo.
     */
    data class ListItem(
        val document: Any,
        val checked: Boolean,
        val bulkEnabled: Boolean
    )

    /**
     * list holds Unit followed by Documents, or is empty. selectedDocuments is the current checked
     * set.
     */
    data class RenderInfo(
        val list: List<Any>,
        val bulkDeleteEnabled: Boolean,
        val selectedDocuments: Set<Document>
    )
}
