/*
 * Drives the preview area of a document's action screen. It shows either one rendered document
 * preview or, when the state asks for a pager, a horizontal snapping carousel with a preview page
 * followed by file-attachment pages. The section class owns the views, the adapter, the snap
 * helper and a subject holding the current renderer controller. Its viewModel() turns clicks,
 * snaps and render events into observables and applies PreviewState values to the views.
 * Presenter.bind combines the document, the file-attachment feature flag and preview readiness
 * into PreviewState. It also wires clicks to navigation, attachment deletion, file retrieval, file
 * picking, attachment creation with upload, and tracking.
 */
package com.evmemex.document.actions

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.AdapterViewModel2
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ItemDocumentActionsAttachmentBinding
import com.evmemex.app.databinding.ItemDocumentActionsPreviewBinding
import com.evmemex.attachment.RetrieveFileAttachmentAgent
import com.evmemex.attachment.RetrieveFileMetaDataAgent
import com.evmemex.attachment.TotalSizeExceededError
import com.evmemex.bindViewHolders
import com.evmemex.clicks
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.controller.filterSuccess
import com.evmemex.controller.getTopController
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentContentAttachmentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.kDaoClass
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.di
import com.evmemex.di.instance
import com.evmemex.di.providerDelegate
import com.evmemex.di.providerDelegateFromType
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.job.UploadFileAttachmentJob
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.network.ApiManager
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderer.Renderer
import com.evmemex.renderer.RendererEngine
import com.evmemex.rx.Bus
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onErrorComplete
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.takeLatestFromWaitingFirst
import com.evmemex.settings.templateeditor.carousel.TemplateRepository
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.manageScreenName
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.SnapOnScrollListener
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.observeSnapPosition
import com.evmemex.widget.observeWithView
import com.evmemex.widget.rx.clicks
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the view side for one document, identified by documentId and documentType.
 * ListStateManager is delegated to ListStateManagerDelegate, whose restoreListStateOnRender is
 * called after every pager render. initialize() must run before the carousel is used, because it
 * attaches the snap helper and the adapter.
 */
class DocumentActionPreviewSection(
    private val documentId: String,
    private val documentType: DocumentType,
    internal val controller: DocumentActions.Controller
) : ListStateManager by ListStateManagerDelegate() {

    /**
     * A getter rather than a stored value, so every access reads the controller's current
     * viewBinding.
     */
    private val viewBinding get() = controller.viewBinding
    /**
     * Holds the latest Renderer.Controller published by renderPreview. Because it is a
     * BehaviorSubject, a late subscriber to previewReady still receives the current controller,
     * and switchMap drops the render events of the controller it replaces. previewReady maps every
     * non-Rendered event to false.
     */
    private val rendererControllerSubject = BehaviorSubject.create<Renderer.Controller>()

    /**
     * Requires controller.activity to be non-null, since the !! throws otherwise. Both preview
     * containers get a height of 80% of the screen width; for example, a 1080 px wide display
     * gives (1080 * 0.8).toInt() = 864 px.
     */
    fun initialize() {
        val binding = viewBinding.previewSection
        val recyclerView = viewBinding.previewSectionExperiment.carousel

        val deviceWidth = controller.activity!!.resources.displayMetrics.widthPixels
        val previewHeight = (deviceWidth * .8f).toInt()

        // The layoutParams object is changed in place and assigned back through the setter, which
        // makes the view lay itself out again with the new height.
        binding.root.layoutParams = binding.root.layoutParams.apply { height = previewHeight }
        viewBinding.previewSectionExperiment.carouselContainer.layoutParams = viewBinding.previewSectionExperiment.carouselContainer.layoutParams.apply { height = previewHeight }

        // snapHelper is declared further down, but property initializers run at construction, so
        // it exists before initialize() can be called. The same instance is later read by
        // snapPositionChange.
        snapHelper.attachToRecyclerView(recyclerView)
        adapter.attach(controller, recyclerView, LinearLayoutManager(controller.activity!!, LinearLayoutManager.HORIZONTAL, false))
    }

    /**
     * Contract between the section and Presenter: observables for user input and render state,
     * plus calls that render a PreviewState or show a dialog. It extends AdapterViewModel2 so that
     * the adapter's item views can be bound.
     */
    interface ViewModel : com.evmemex.ViewModel, AdapterViewModel2<PagerItem> {
        val previewClicks: Observable<Unit>
        val openLegacyPdf: Observable<Unit>
        val attachFileClicks: Observable<Unit>
        val attachmentClicks: Observable<PagerItem.Attachment>
        val deleteAttachmentClicks: Observable<PagerItem.Attachment>
        fun renderPreviewSection(state: PreviewState)
        val previewReady: Observable<Boolean>
        val snapPositionChange: Observable<Int>
        fun showConfirmDialog(title: CharSequence, message: CharSequence)
        val pickPdfDocument: Consumer<Unit>
    }

    /**
     * Each call builds a new object, but adapter handling is delegated to SimpleAdapterViewModel2
     * with the section's single adapter and updateBinding. Every view model created here therefore
     * shares one adapter.
     */
    fun viewModel(): ViewModel = object : ViewModel, AdapterViewModel2<PagerItem> by SimpleAdapterViewModel2(
        adapter,
        updateBinding
    ) {

        // Preview taps come from three sources: the whole single-preview section, its preview
        // button, and the preview button of any pager page. observeWithView yields pairs whose
        // first element is the adapter item (as attachmentClicks casts it) and whose second is the
        // emitted value, so .second keeps the click.
        override val previewClicks: Observable<Unit> = Observable.merge(
            viewBinding.previewSection.clicks(),
            viewBinding.previewSection.previewButton.clicks(),
            adapter.observeWithView<ItemDocumentActionsPreviewBinding, Unit> { it.previewButton.clicks() }
                .map { it.second }
        )

        // Same merge pattern for the unsupported-PDF action, covering both the single layout and
        // the pager page.
        override val openLegacyPdf: Observable<Unit> = Observable.merge(
            viewBinding.previewSection.openBrokenPdf.clicks(),
            adapter.observeWithView<ItemDocumentActionsPreviewBinding, Unit> { it.openBrokenPdf.clicks() }
                .map { it.second }
        )

        // This button lives in the summary section, outside the preview views, but its visibility
        // is still set by renderPreviewSection.
        override val attachFileClicks: Observable<Unit> = viewBinding.summarySection.attachFile.clicks()

        // The cast holds while every item bound with the attachment layout is an Attachment. The
        // adapter gives that layout to every item that is not a DocPreview.
        override val attachmentClicks: Observable<PagerItem.Attachment> =
            adapter.observeWithView<ItemDocumentActionsAttachmentBinding, Unit> { it.attachment.clicks() }
                .map { it.first as PagerItem.Attachment }

        // Same pairing as attachmentClicks, but driven by the close button on an attachment page.
        override val deleteAttachmentClicks: Observable<PagerItem.Attachment> =
            adapter.observeWithView<ItemDocumentActionsAttachmentBinding, Unit> { it.closeButton.clicks() }
                .map { it.first as PagerItem.Attachment }

        // Emits true once the renderer has finished drawing the document
        override val previewReady: Observable<Boolean> = rendererControllerSubject
            .switchMap { rendererController -> rendererController.renderEvents() }
            .map { event -> event is Renderer.RenderEvent.Rendered }
            .startWith(false)
            .distinctUntilChanged()

        // Emits carousel positions through the same snapHelper that initialize attaches. It
        // reports only when a snap settles, so Presenter tracks one Swiped per settled page.
        override val snapPositionChange: Observable<Int> = viewBinding.previewSectionExperiment
            .carousel
            .observeSnapPosition(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SNAP)

        override fun showConfirmDialog(
            title: CharSequence,
            message: CharSequence
        ) {
            // Shows an OK-only confirmation dialog. Its result stream is subscribed to and
            // otherwise ignored, so the dialog only informs the user.
            controller.activity!!.showConfirmationDialog(
                title,
                message,
                StringInfo(R.string.ok)
            )
                .subscribe()
        }

        // Presenter pushes Unit into this consumer after setting pickingFileAttachment to true.
        // RxUi.ui runs PickPdfDocumentAction, which receives this section.
        override val pickPdfDocument: Consumer<Unit> = RxUi.ui(uiAction = PickPdfDocumentAction(this@DocumentActionPreviewSection))

        // Exactly one of the two preview layouts is visible, chosen by showPreviewPager; the
        // attach button follows showAttachButton in both cases. The pager branch replaces adapter
        // data. The other branch toggles the legacy-PDF views and renders into the single
        // container.
        override fun renderPreviewSection(state: PreviewState) {
            with(viewBinding) {
                previewSection.root.isVisible = !state.showPreviewPager
                // The button label is set on every render, whether or not the button is visible.
                previewSection.openBrokenPdf.onData(StringInfo(R.string.document_review_unsupported_action))
                previewSectionExperiment.root.isVisible = state.showPreviewPager
                summarySection.attachFile.isVisible = state.showAttachButton
            }
            if (state.showPreviewPager) {
                val recyclerView = viewBinding.previewSectionExperiment.carousel
                // Data is replaced first, so the scroll below targets a position in the new list.
                adapter.updateData(state.pagerItems)

                // Presenter's scan sets scrollToPosition only when exactly one item was appended;
                // growing from 2 to 3 items gives position 2. A NO_POSITION value skips the
                // scroll.
                if (state.scrollToPosition != RecyclerView.NO_POSITION) {
                    recyclerView.smoothScrollToPosition(state.scrollToPosition)
                }

                // The cast holds because initialize installs a LinearLayoutManager on this
                // RecyclerView.
                restoreListStateOnRender(recyclerView.layoutManager as LinearLayoutManager)
            } else {
                with(viewBinding.previewSection) {
                    // A legacy PDF hides the rendered preview and shows the message and the open
                    // action in its place.
                    val isBrokenPdf = state.hasLegacyPdf
                    openBrokenPdf.isVisible = isBrokenPdf
                    brokenPdfMessage.isVisible = isBrokenPdf
                    previewContainer.isVisible = !isBrokenPdf
                    previewButton.isVisible = state.showPreviewButton
                    // Runs even when the container is hidden for a legacy PDF, so
                    // rendererControllerSubject still gets a controller.
                    renderPreview(previewContainer)
                }
            }
        }
    }

    /**
     * Reuses the Renderer.Controller at the top of the container's child router if it is attached;
     * otherwise it sets a new one as root. Either way, it asks the controller to render this
     * document in PREVIEW scale mode with full screen disabled and publishes it to
     * rendererControllerSubject. It is called for the single preview and for each bound DocPreview
     * page, so previewReady follows whichever preview was rendered last.
     */
    private fun renderPreview(previewContainer: ViewGroup) {
        val childRouter = controller.getChildRouter(previewContainer)
        // as? gives null when the router has no top controller or it is not a Renderer.Controller;
        // a null then fails the isAttached check and a new controller is created.
        val existingRenderPreview = childRouter.getTopController() as? Renderer.Controller
        val renderPreview =
            if (existingRenderPreview?.isAttached == true) {
                existingRenderPreview
            } else {
                // This local controller shadows the section's controller property inside this
                // branch only.
                val controller = Renderer.Controller.create()
                childRouter.setRoot(RouterTransaction.with(controller))
                controller
            }
        with(renderPreview) {
            fromDocument(
                documentType,
                documentId,
                RendererEngine.ScaleMode.PREVIEW,
                false,
                false,
                false
            )

            allowFullScreen(false)

            rendererControllerSubject.onNext(this)
        }
    }

    /**
     * Binds one adapter item to its view. Each branch expects a ViewDelegate.ViewBinding of its
     * own binding type. On a mismatch, an IllegalStateException goes to ExceptionUtil.throwIfDebug
     * and no views are updated.
     */
    private val updateBinding: ViewDelegate.(AdapterItem2<PagerItem>) -> Unit = { adapterItem ->
        when (val item = adapterItem.item) {
            is PagerItem.DocPreview -> {
                // Mirrors the single-preview rendering for the pager's preview page, using
                // previewContainerExperiment as the renderer's container.
                val binding = (adapterItem.viewDelegate as? ViewDelegate.ViewBinding)?.binding
                if (binding is ItemDocumentActionsPreviewBinding) {
                    binding.openBrokenPdf.onData(StringInfo(R.string.document_review_unsupported_action))
                    binding.openBrokenPdf.isVisible = item.hasLegacyPdf
                    binding.brokenPdfMessage.isVisible = item.hasLegacyPdf
                    binding.previewContainerExperiment.isVisible = !item.hasLegacyPdf
                    binding.previewButton.isVisible = item.showPreviewButton

                    val previewContainer = binding.previewContainerExperiment

                    // The child router is keyed by this page's container, so rebinding the same
                    // page reuses its attached renderer instead of creating another.
                    renderPreview(previewContainer)
                } else {
                    ExceptionUtil.throwIfDebug(
                        IllegalStateException(
                            "Should be ViewDelegate.ViewBinding of ${ItemDocumentActionsPreviewBinding::class.simpleName}"
                        )
                    )
                }
            }
            is PagerItem.Attachment -> {
                val binding = (adapterItem.viewDelegate as? ViewDelegate.ViewBinding)?.binding
                if (binding is ItemDocumentActionsAttachmentBinding) {
                    binding.attachmentTitle.text = item.title
                    // While pending, the title, size and attachment view are hidden and the
                    // loading view is shown. The type text stays visible in both states.
                    binding.attachmentTitle.isVisible = !item.pending
                    binding.attachmentSize.text = item.fileSize
                    binding.attachmentSize.isVisible = !item.pending
                    binding.attachment.isVisible = !item.pending
                    binding.attachmentLoading.isVisible = item.pending
                    binding.attachmentType.text = item.fileType
                } else {
                    ExceptionUtil.throwIfDebug(
                        IllegalStateException(
                            "Should be ViewDelegate.ViewBinding of ${ItemDocumentActionsAttachmentBinding::class.simpleName}"
                        )
                    )
                }
            }
        }
    }

    /**
     * The first lambda uses the layout resource as the view type: DocPreview gets the preview
     * layout and every other item gets the attachment layout. The second inflates the binding that
     * matches that view type. The third derives a Long from hashCode, so items with equal hash
     * codes map to the same value.
     */
    private val adapter = RxDataAdapter2<PagerItem>(
        { item ->
            when (item) {
                is PagerItem.DocPreview -> R.layout.item_document_actions_preview
                else -> R.layout.item_document_actions_attachment
            }
        },
        { viewType, parent ->
            val inflater = LayoutInflater.from(parent.context)
            if (viewType == R.layout.item_document_actions_preview) {
                ViewDelegate.ViewBinding(ItemDocumentActionsPreviewBinding.inflate(inflater, parent, false))
            } else {
                ViewDelegate.ViewBinding(ItemDocumentActionsAttachmentBinding.inflate(inflater, parent, false))
            }
        },
        { item -> item.hashCode().toLong() }
    )

    /**
     * Snaps the horizontal carousel one page at a time; it is shared by initialize and
     * snapPositionChange.
     */
    private val snapHelper = PagerSnapHelper()

    /**
     * VM must satisfy all five bounds, since bind renders sections, reads page results, opens
     * files, and shows loading and errors on the same object. Every tracking call is forwarded to
     * simpleTrackingPresenter. Dependencies come from di, with documentDao chosen by the document
     * type.
     */
    class Presenter<VM>(
        private val documentID: String,
        private val documentType: DocumentType,
        private val templateRepository: TemplateRepository = TemplateRepository()
    ) : com.evmemex.Presenter<VM>,
        TrackingPresenter<TrackingObject.Document>
            where
    VM : ViewModel,
    VM : PageResultViewModel<Any>,
    VM : RenderableViewModel,
    VM : LoadingViewModel,
    VM : ErrorViewModel {
        // Set to true just before the file picker is triggered and reset to false on every page
        // result, whether or not that result holds a Uri.
        var pickingFileAttachment = false

        // The screen name for tracking is derived from the document type.
        private val simpleTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Document>(
            documentType.manageScreenName
        )

        private val navigationBus: Bus<Bus.Navigation.Event> by di.providerDelegate()
        // Resolved from di by the DAO class that documentType.kDaoClass names, so one Presenter
        // works for any document type.
        private val documentDao: GenericDocumentDao<out Document, MutableDocument> by di.providerDelegateFromType(
            documentType.kDaoClass
        )
        private val jobManager: JobManager by di.providerDelegate()
        private val settingsDao: SettingsDao by di.providerDelegate()
        private val i2gMoneyBankingDao: I2gMoneyContextDao by di.providerDelegate()
        private val featureDao: FeatureDao by di.providerDelegate()
        private val attachmentDao: DocumentContentAttachmentDao by di.providerDelegate()

        // Both agents are built at construction. The metadata agent shares documentDao, and the
        // retrieval agent gets its dependencies with di.instance.
        private val retrieveFileMetaDataWorkflow = RetrieveFileMetaDataAgent(di.instance<ApiManager>(), documentDao)
        private val retrieveFileAttachmentWorkflow = RetrieveFileAttachmentAgent(
            di.instance<DocumentContentAttachmentDao>(),
            di.instance<JobManager>(),
            di.instance<RxSchedulers>()
        )

        // Separate presenter for dialog tracking objects, using the same screen name. bind uses it
        // for the attachment-limit dialog.
        internal val dialogTrackingPresenter = SimpleTrackingPresenter<TrackingObject.Dialog>(documentType.manageScreenName)

        override val screenName: ScreenName
            get() = simpleTrackingPresenter.screenName

        // Inside run, simpleTrackingPresenter is the innermost implicit receiver, so the inner
        // call resolves to its member extension on the same Observable rather than back to this
        // override. The other overrides below follow the same pattern.
        override fun <T> Observable<T>.onNextTrack(
            trackingAction: TrackingElementAction,
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
        ): Observable<T> = simpleTrackingPresenter.run {
            onNextTrack(trackingAction, extraTrackingObjectGenerator, extraDataMapping)
        }

        override fun <T> Observable<T>.onNextTrack(
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?,
            trackingActionGenerator: (T) -> TrackingElementAction
        ): Observable<T> = simpleTrackingPresenter.run {
            onNextTrack(extraTrackingObjectGenerator, extraDataMapping, trackingActionGenerator)
        }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
            currentConnection: Single<Boolean>,
            trackingAction: (T) -> TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
        ): Observable<T> = simpleTrackingPresenter.run {
            onNextTrackWithNetworkInfo(
                currentConnection,
                trackingAction,
                extraTrackingObject,
                extraDataMapping
            )
        }

        override fun provideTrackable(element: TrackingObject.Document) =
            simpleTrackingPresenter.provideTrackable(element)

        override fun track(
            trackingAction: Single<TrackingElementAction>,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: MutableMap<String, Any>.() -> Unit
        ) = simpleTrackingPresenter.track(trackingAction, extraTrackingObject, extraDataMapping)

        override fun trackAction(
            trackingAction: TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: MutableMap<String, Any>.() -> Unit
        ) = simpleTrackingPresenter.trackAction(trackingAction, extraTrackingObject, extraDataMapping)

        override fun trackScreen() =
            simpleTrackingPresenter.trackScreen()

        // TotalSizeExceededError shows the size-limit dialog. Any other throwable sends a
        // generic-error snackbar through Bus.Notification.
        internal fun handleRetrieveFileError(
            model: ViewModel,
            throwable: Throwable
        ) {
            if (throwable is TotalSizeExceededError) {
                model.showConfirmDialog(
                    StringInfo(R.string.file_attachment_size_limit_title),
                    StringInfo(R.string.file_attachment_size_limit_error)
                )
            } else {
                Bus.Notification.send(
                    Bus.Notification.Event.Snackbar(
                        message = StringInfo(com.evmemex.datastore.R.string.generic_error)
                    )
                )
            }
        }

        // Runs the upload job, then tracks the stored attachment; failures are swallowed
        private fun uploadAttachment(attachmentID: String): Completable {
            // onCompleteEmitUnit turns the job's completion into one value, so flatMapSingle can
            // read the stored attachment on the main thread. It then tracks InputAssigned with the
            // attachment's server id, or an empty string when that id is null.
            return jobManager.fancyAddRxJobInBackground(UploadFileAttachmentJob(attachmentID))
                .onCompleteEmitUnit()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle {
                    attachmentDao.get(attachmentID).async().takeSingleResult()
                        .doOnSuccess { attachment ->
                            trackAction(
                                TrackingAction.InputAssigned(
                                    attachment.file.serverId ?: "",
                                    attachment._id,
                                    InputType.FILE_ATTACHMENT.trackingName
                                )
                            )
                        }
                }
                .ignoreElements()
                .onErrorComplete()
        }

        // Every subscription goes into subs, so disposing subs ends all the wiring made here.
        // bindViewHolders is called last with the same subs.
        override fun bind(viewModel: VM, subs: CompositeDisposable) {
            // replay(1) with autoConnect(1) shares one DAO query and its latest document among
            // every consumer below. The upstream connects on the first subscriber, and its
            // disposable is added to subs.
            val document = documentDao.get(documentID).async().takeResults()
                .replay(1)
                .autoConnect(1) { subs += it }

            val fileAttachmentAllowed = featureDao
                .isFeatureAllowed(Feature.Name.FILE_ATTACHMENT, Feature.Toggle.WRITE, false)
                .async()
                .takeResults()

            val settings = settingsDao.getSettings().async().takeResults()

            // switchMap drops the template check for an older document when a newer one arrives.
            val canRenderTemplate = document.switchMap {
                templateRepository.canRenderTemplate(it.content.settings.rendering.template.styleV2)
            }

            subs += provideDocumentTrackable(document, settings)
                .subscribe()

            // The document is combined only to re-emit on each document change. The result is true
            // only when the template can render and the renderer reported Rendered; canRender true
            // with previewReady false gives false.
            val showPreview = Observables.combineLatest(document, canRenderTemplate, viewModel.previewReady)
                .map { (_, canRender, previewReady) -> canRender && previewReady }

            // Each combination becomes a PreviewState. scan then compares the new list, minus its
            // last item, with the previous state's list to detect one appended attachment, and
            // distinctUntilChanged drops states equal to the last one rendered.
            subs += Observables.combineLatest(document, fileAttachmentAllowed, showPreview)
                .map { (document, attachmentAllowed, showPreview) ->
                    PreviewStateMapper(
                        Triple(document, attachmentAllowed, showPreview)
                    )
                }
                .scan { prev, next ->
                    val pagerItems = next.pagerItems
                    // An empty list passes through unchanged, which also keeps subList(0, -1) from
                    // throwing. For example, prev [Preview, A] and next [Preview, A, B] give
                    // subList [Preview, A], which matches, so scrollToPosition becomes 2. An
                    // unchanged list [Preview, A] gives subList [Preview], which does not match,
                    // so no scroll is set. scan passes the first state through as is.
                    if (pagerItems.isEmpty()) {
                        next
                    } else if (pagerItems.subList(0, pagerItems.size - 1) == prev.pagerItems) {
                        // A single item was appended, scroll to it
                        next.copy(scrollToPosition = next.pagerItems.size - 1)
                    } else {
                        next
                    }
                }
                .distinctUntilChanged()
                .subscribe { viewModel.renderPreviewSection(it) }

            // Tracks the tap as a PREVIEW button press, then navigates to the full preview
            // controller with a vertical change handler.
            subs += viewModel.previewClicks
                .onNextTrack(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.PREVIEW),
                    extraDataMapping = { {} }
                )
                .subscribe {
                    navigationBus.send(
                        Bus.Navigation.Event.GoTo(
                            DocumentActionsPreview.Controller.create(documentID, documentType, false),
                            I2GVerticalChangeHandler()
                        )
                    )
                }

            // share() gives the removal and the tracking below one upstream subscription to the
            // close-button clicks.
            val deleteAttachmentClicks = viewModel.deleteAttachmentClicks.share()

            // Each click removes the attachment from the document through
            // RemoveAttachmentMutation. With flatMapCompletable, removals from quick repeated
            // clicks can run at the same time.
            subs += deleteAttachmentClicks
                .flatMapCompletable { item ->
                    documentDao.mutate(documentID, RemoveAttachmentMutation(item)).async()
                }
                .subscribe()

            // Reads the attachment by entityId and tracks InputUnassigned. This read runs
            // alongside the removal above, and this code does not order the two.
            subs += deleteAttachmentClicks
                .flatMapSingle {
                    attachmentDao.get(it.entityId).async().takeSingleResult()
                }
                .subscribe { attachment ->
                    trackAction(
                        TrackingAction.InputUnassigned(
                            attachment.file.serverId ?: "",
                            attachment._id,
                            InputType.FILE_ATTACHMENT.trackingName
                        ),
                        extraDataMapping = {}
                    )
                }

            // Shared so the empty and non-empty branches below use one retrieval per click.
            // Loading is shown on subscribe and hidden when the retrieval ends.
            val retrieveFile = viewModel.attachmentClicks
                .onNextTrack(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.PREVIEW),
                    extraDataMapping = { {} }
                )
                .flatMapMaybe { item ->
                    retrieveFileAttachmentWorkflow.execute(listOf(item.entityId))
                        .map { files -> files to item.entityId }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(viewModel.errorUi)
                        .doOnSubscribe { viewModel.showLoading() }
                        .doFinally { viewModel.hideLoading() }
                        .toMaybe()
                        .onErrorComplete()
                }
                .share()

            // An empty file list for a click becomes an IllegalStateException naming the
            // attachment id, which onTerminateEmitUnit hands to errorUi.
            subs += retrieveFile.filter { it.first.isEmpty() }
                .flatMapSingle { (_, id) ->
                    Single.error<Unit>(IllegalStateException("No file retrieved for attachment $id"))
                }
                .onTerminateEmitUnit(viewModel.errorUi)
                .subscribe()

            // Only the first retrieved file is opened; any further files in the list are ignored.
            subs += retrieveFile.map { it.first }
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .bind(viewModel.openInFromFile)

            // Every result clears pickingFileAttachment before filtering. A successful, present
            // Uri starts a metadata lookup, and switchMap cancels any lookup still running for an
            // earlier Uri. Lookup errors go to RetrieveFileErrorHandler and then complete, so the
            // page-result stream keeps running. Loading is shown on subscribe and hidden on
            // terminate.
            subs += viewModel.pageResults
                .doOnNext { pickingFileAttachment = false }
                .filterSuccess<Uri>(3000)
                .filterPresent()
                .switchMap { uri ->
                    retrieveFileMetaDataWorkflow.execute(documentID, uri)
                        .flatMap { fileMetaData -> Single.just(uri to fileMetaData) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError { RetrieveFileErrorHandler(this, viewModel)(it) }
                        .toObservable()
                        .onErrorComplete()
                        .doOnSubscribe { viewModel.showLoading() }
                        .doOnTerminate { viewModel.hideLoading() }
                }
                .flatMapCompletable { (uri, data) ->
                    val call = documentDao.createFileAttachment(
                        documentID,
                        data.fileName,
                        data.mimeType.orEmpty(),
                        data.size,
                        uri
                    )
                    // The new id is read from the call before it runs, so andThen can start the
                    // upload for this exact attachment once creation completes.
                    val createdId = call.createdId
                    call.async().andThen(uploadAttachment(createdId))
                }
                .subscribe()

            // Each tracked attach click is paired with the document through
            // takeLatestFromWaitingFirst. It is shared so the two filters below, which split on
            // the attachment limit, use one upstream subscription.
            val attachFileClicks = viewModel.attachFileClicks
                .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_ATTACHMENTS))
                .takeLatestFromWaitingFirst(document)
                .share()

            // Snap changes have no effect on the screen; they are only tracked as Swiped.
            subs += viewModel.snapPositionChange
                .onNextTrack(TrackingAction.Swiped())
                .subscribe()

            // When the limit is reached, the dialog trackable is provided and Presented is tracked
            // before the dialog is shown.
            subs += attachFileClicks
                .filter(HasReachedAttachmentLimit)
                .subscribe {
                    dialogTrackingPresenter.provideTrackable(
                        TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.ATTACHMENT_ERROR)
                    )
                    dialogTrackingPresenter.trackAction(
                        TrackingAction.Presented(),
                        extraDataMapping = {}
                    )
                    viewModel.showConfirmDialog(
                        StringInfo(R.string.file_attachment_size_limit_title),
                        StringInfo(R.string.file_attachment_maximum_files_reached)
                    )
                }

            // Below the limit, the flag is set before the picker consumer runs, so it is already
            // true when the picker starts.
            subs += attachFileClicks
                .filter(AttachmentLimitNotReached)
                .map { Unit }
                .doOnNext { pickingFileAttachment = true }
                .bind(viewModel.pickPdfDocument)

            viewModel.bindViewHolders(subs)
        }
    }
}
