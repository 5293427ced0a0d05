/*
 * Shows one stored document in a preview page where the user can keep it or delete it, and tracks
 * those choices. The Controller builds a ViewModel from its data binding, and the Presenter wires
 * that ViewModel to a DAO stream, to network state and to background jobs. On create, the
 * Presenter queues the get job for the document. In bind, one shared document stream feeds both
 * tracking and rendering. Both the keep path and the delete path end by sending a BACK navigation
 * event. The same type and id also drive a renderer and a subpage that the Controller hosts.
 */
package com.evmemex.document

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.ControllerChangeType
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.app.databinding.PageViewZombieDocumentBinding
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.DeletableEntity
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.createGetJob
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.hasLegacySignedPdf
import com.evmemex.di.LazyInjector
import com.evmemex.document.job.KeepZombiesJob
import com.evmemex.invoice2goplus.R
import com.evmemex.job.DeleteDocumentJob
import com.evmemex.network.RxNetwork
import com.evmemex.renderable.DocumentRenderablePresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.renderer.BaseRendererController
import com.evmemex.renderer.RendererEngine
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object ZombieViewDocument {
    /**
     * Contract between Presenter and Controller: the Observables carry user input out of the view,
     * and the Consumers take document and connectivity updates back into it.
     */
    interface ViewModel : PageResultViewModel<Any>, LoadingViewModel, ErrorViewModel, StartActivityViewModel,
        RenderableViewModel, ConfirmExitViewModel, com.evmemex.ViewModel {
        val backEvent: Observable<Unit>

        val keepClicks: Observable<Unit>
        val deleteClicks: Observable<Unit>

        /**
         * Receives every document the DAO stream emits, not just the first one.
         */
        val render: Consumer<Document>

        val toggleOnline: Consumer<Boolean>
    }

    class Presenter(
        private val docType: DocumentType,
        private val documentId: String
    ) : com.evmemex.Presenter<ViewModel>,
        RenderablePresenter<ViewModel, Unit, Unit> by DocumentRenderablePresenter(docType, documentId),
        TrackingPresenter<Document> by SimpleTrackingPresenter(
            when (docType) {
                DocumentType.INVOICE -> ScreenName.ZOMBIE_INVOICE_PREVIEW
                DocumentType.ESTIMATE -> ScreenName.ZOMBIE_ESTIMATE_PREVIEW
                DocumentType.CREDIT_MEMO -> ScreenName.ZOMBIE_CREDIT_MEMO_PREVIEW
                DocumentType.PURCHASE_ORDER -> ScreenName.ZOMBIE_PURCHASE_ORDER_PREVIEW
            }
        ) {

        // Resolved lazily from the class that docType.daoClass gives, so each document type reads
        // and mutates through its own DAO.
        private val documentDao: GenericDocumentDao<Document, *> by LazyInjector.instanceFromType<GenericDocumentDao<Document, *>>(docType.daoClass)
        private val jobManager: JobManager by LazyInjector.instance<JobManager>()
        private val rxNetwork: RxNetwork by LazyInjector.instance<RxNetwork>()

        override fun onCreate() {
            super<com.evmemex.Presenter>.onCreate()

            // Queued without waiting; bind reads the document from the DAO separately and does not
            // depend on this job finishing first.
            jobManager.addJobInBackground(
                docType.createGetJob(documentId)
            )
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Shared document stream, connected once every subscriber is attached
            val documentObservable = documentDao[documentId].async()
                .takeResults()
                .publish()

            // Hands each document emission to tracking as its current trackable.
            subs += documentObservable.subscribe(::provideTrackable)
            // Keep queues the job for this single id and navigates back at once, without waiting
            // for the job to run.
            subs += viewModel.keepClicks.onNextTrack(
                TrackingAction.ButtonTapped(InputIdentifier.Button.KEEP)
            ).subscribe {
                jobManager.addJobInBackground(KeepZombiesJob(docType, listOf(documentId)))
                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }
            // The local record is marked DELETED first. Only after that write completes are
            // DeleteDocumentJob queued and BACK sent. switchMap drops a pending write if another
            // delete click arrives.
            subs += viewModel.deleteClicks.onNextTrack(
                TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE)
            ).switchMap {
                documentDao.mutate(documentId) {
                    deleteStatus = DeletableEntity.DeleteStatus.DELETED
                }.async().onCompleteEmitUnit()
            }.subscribe {
                jobManager.addJobInBackground(DeleteDocumentJob(docType, documentId))
                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }
            subs += documentObservable.bind(viewModel.render)
            subs += rxNetwork.connectedChanges().bind(viewModel.toggleOnline)
            // Each exit request is tracked as a BACK tap and then passed on so the exit continues.
            subs += viewModel.pageExitEvents.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                .bind(viewModel.continueExiting)
            // Subscribed only so the tracking side effect runs; the events themselves are
            // discarded.
            subs += viewModel.backEvent.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)).subscribe()
            // Connect comes after every subscriber is attached. Its disposable sits in subs, so
            // unbinding also stops the upstream DAO query.
            subs += documentObservable.connect()
            subs += viewModel.connectResults()
        }
    }

    class Controller(bundle: Bundle) : BaseRendererController<ViewModel, PageViewZombieDocumentBinding>(bundle) {
        companion object {
            private const val INTENT_DOCTYPE = "extra_doc_type"
            private const val INTENT_DOC_ID = "extra_doc_id"

            fun create(docType: DocumentType, documentId: String) =
                Controller(Bundle().apply {
                    putSerializable(INTENT_DOCTYPE, docType)
                    putString(INTENT_DOC_ID, documentId)
                })
        }

        override val layoutId = R.layout.page_view_zombie_document

        private val docType = args.getSerializable(INTENT_DOCTYPE) as DocumentType
        private val docId: String = args.getString(INTENT_DOC_ID)!!

        override val rendererContainer: FrameLayout
            get() = dataBinding.rendererContainer

        override val subpageContainer: FrameLayout
            get() = dataBinding.subpageContainer

        override val presenter = Presenter(docType, docId)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            setHasOptionsMenu(true)

            // Loads the same type and id into the renderer, with scaling turned off.
            rendererController.fromDocument(docType, docId, RendererEngine.ScaleMode.NO_SCALING, false, false)

            val router: Router = subpageRouter
            // The subpage root is set only when the router has none, so recreating the view does
            // not stack a second subpage.
            if (!router.hasRootController()) {
                router.setRoot(RouterTransaction.with(ZombieViewDocumentSubPage.Controller.create(docType, docId)))
            }
        }

        override fun viewModel(): ViewModel =
            object : ViewModel,
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                StartActivityViewModel by SimpleStartActivityViewModel(this@Controller),
                RenderableViewModel by SimpleRenderableViewModel(this@Controller),
                PageResultViewModel<Any> by SimplePageResultViewModel(),
                ConfirmExitViewModel by SimpleConfirmExitViewModel() {

                // Emits once each time a change starts that pops this controller off the stack.
                override val backEvent =
                    changesStart()
                        .filter { it == ControllerChangeType.POP_EXIT }
                        .map { Unit }

                override val keepClicks =
                    dataBinding.btnKeep.clicks()

                override val deleteClicks =
                    dataBinding.btnDelete.clicks()

                // A document with a legacy signed PDF is shown as unsupported. For example, when
                // hasLegacySignedPdf is true, unsupportedDoc becomes true, full-screen rendering
                // is disabled and the preview button is set to GONE.
                override val render = RxUi.ui<Document> {
                    dataBinding.document = it
                    dataBinding.unsupportedDoc = it.hasLegacySignedPdf
                    allowRendererFullScreen(!it.hasLegacySignedPdf)
                    dataBinding.btnPreview.visibility = if (!it.hasLegacySignedPdf) View.VISIBLE else View.GONE
                }

                override val toggleOnline = RxUi.ui<Boolean>(true) {
                    // Every connectivity change from rxNetwork updates the binding's online flag.
                    dataBinding.isOnline = it
                }
            }
    }
}
