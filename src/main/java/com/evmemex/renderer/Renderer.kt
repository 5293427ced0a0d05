/*
 * Shows documents, settings previews, sample invoices and client statements in a web-based
 * renderer engine. The Controller configures the engine and pushes a Source into a subject. The
 * Presenter splits source changes into a document-like stream and a statement stream, loads the
 * data and settings, serializes and escapes it, and hands each string with its render options to
 * the view model's consumers on the main thread. Nothing is loaded until the engine reports its
 * pages finished, and that report is connected only after all three consumers are bound. Documents
 * with a legacy signed PDF skip serialization and only clear the loading indicator.
 */
package com.evmemex.renderer

import android.view.View
import com.evmemex.Consumer
import com.evmemex.Serializer
import com.evmemex.app.databinding.PageRendererBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.generateRenderingOptions
import com.evmemex.datastore.model.daoClass
import com.evmemex.datastore.model.ephemeralDaoClass
import com.evmemex.datastore.model.hasLegacySignedPdf
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.getDI
import com.evmemex.escape
import com.evmemex.invoice2goplus.R
import com.evmemex.js.getOnboardingInvoice
import com.evmemex.js.getSampleInvoice
import com.evmemex.network.RenderOptions
import com.evmemex.network.request.StatementWrapper
import com.evmemex.network.response.StatementsResponse
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.toPair
import com.evmemex.unescape
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

object Renderer {
    /**
     * The contract the Presenter binds: it reads the two input streams and pushes results into the
     * three consumers.
     */
    interface ViewModel : com.evmemex.ViewModel {
        val sourceChanges: Observable<Source>
        val pagesFinished: Observable<String>
        val renderDocument: Consumer<Pair<String, RenderOptions>>
        val renderStatement: Consumer<Pair<String, RenderOptions>>
        val renderUnsupportedDocument: Consumer<Unit>
    }

    /**
     * Document, YakkaSample and Settings go through the document pipeline, and Statement through
     * the statement pipeline. Equality matters here: data classes and singleton objects let
     * distinctUntilChanged drop a request that repeats the current one.
     */
    sealed class Source {
        data class Document(val type: DocumentType, val documentId: String, val isEditing: Boolean, val hideComments: Boolean = false) : Source()

        object YakkaSample : Source()
        object Settings : Source()
        data class Statement(val statementResponse: StatementsResponse) : Source()
    }

    sealed class RenderEvent {
        object Rendered : RenderEvent()
    }

    /**
     * The DAOs and serializer are injected lazily, so they are resolved on first use inside bind's
     * streams.
     */
    class Presenter : com.evmemex.Presenter<ViewModel> {
        private val settingsDao by LazyInjector.instance<SettingsDao>()
        private val clientDao by LazyInjector.instance<ClientDao>()
        private val serializer by LazyInjector.instance<Serializer>()

        override fun bind(viewModel: Renderer.ViewModel, subs: CompositeDisposable) {
            // For example, two fromDocument calls with the same type, id, isEditing and
            // hideComments cause only one load.
            val sourceChanges = viewModel.sourceChanges.distinctUntilChanged()
            // switchMap drops the previous load when a new source arrives, so a slower earlier
            // document cannot be rendered over a newer one.
            val documentData = sourceChanges
                .filter { it is Renderer.Source.Settings || it is Renderer.Source.YakkaSample || it is Renderer.Source.Document }
                .switchMap { source ->
                    when (source) {
                        is Renderer.Source.Document -> Observable.combineLatest(
                            Observable.defer {
                                // The DAO class is resolved through DI at subscription time,
                                // because defer runs this block only when the stream is
                                // subscribed. Editing reads the ephemeral copy and viewing reads
                                // the stored one.
                                val daoClass =
                                    when (source.isEditing) {
                                        true -> source.type.ephemeralDaoClass
                                        else -> source.type.daoClass
                                    }
                                (getDI().instanceFromType(daoClass.kotlin) as GenericDocumentDao<*, *>)
                                    .get(source.documentId)
                                    .async(I2GSchedulers.looperComputation)
                                    .takeResults()
                                    .let { it as Observable<Document> }
                            }.filter { !it.isPartial },
                            settingsDao.getSettings()
                                .async(I2GSchedulers.looperComputation)
                                .takeResults()
                                .map { settingsData -> generateRenderingOptions(settingsData) },
                            toPair()
                        )
                        is Renderer.Source.Settings -> settingsDao.getSettings()
                            .async(I2GSchedulers.looperComputation)
                            .takeResults()
                            .map { settingsData ->
                                Pair(
                                    settingsData.getSampleInvoice().blockingGet(),
                                    generateRenderingOptions(settingsData)
                                )
                            }
                        is Renderer.Source.YakkaSample -> settingsDao.getSettings()
                            .async(I2GSchedulers.looperComputation)
                            .takeResults()
                            .map { settingsData ->
                                Pair(
                                    settingsData.getOnboardingInvoice().blockingGet(),
                                    generateRenderingOptions(settingsData)
                                )
                            }
                        else -> throw IllegalStateException("Only document types are supported here, update your filter.")
                    }
                }

            // Statements are handled apart from documents because they need a client lookup and
            // take their render options from the response, not from settings.
            val statementData = sourceChanges
                .filter { it is Renderer.Source.Statement }
                .map { (it as Renderer.Source.Statement).statementResponse }
                .switchMap { statementResponse ->
                    val statementData = statementResponse.statement
                    // The statement's clientId is used as the client's server key for the lookup
                    // below.
                    val clientKey = statementData.clientId

                    // Each side is limited by take(1), so one pair is emitted per statement.
                    // mapNotNull holds the pair back until a non-null client exists.
                    Observable.combineLatest(
                        settingsDao.getSettings()
                            .async(I2GSchedulers.looperComputation)
                            .takeResults()
                            .take(1),
                        clientDao.getByServerKey(clientKey)
                            .async(I2GSchedulers.looperComputation)
                            .takeResults()
                            .mapNotNull { it }
                            .take(1),
                        toPair()
                    ).map { (settings, client) ->
                        val wrapper = StatementWrapper(
                            statement = statementData,
                            documentPresetSettings = settings.content.documentPresetSettings,
                            companyInfo = settings.content.companyInfo,
                            clientContent = client.content,
                            links = statementResponse.links
                        )
                        // Escaped like documents; the Controller unescapes only for its log line.
                        val s = serializer.serialize(wrapper)
                            .escape()

                        // Render options come from the statement response itself, not from
                        // settings as in the document pipeline.
                        Pair(s, statementResponse.generateRenderingOptions())
                    }
                }

            // Nothing is rendered until the renderer reports its pages have finished loading
            val pagesFinished = viewModel.pagesFinished
                .take(1)
                .publish()
            // flatMap subscribes to documentData only after the single pagesFinished emission.
            // share lets the two filters below use one upstream subscription, so each source
            // causes one DAO query rather than two.
            val completeDocumentData = pagesFinished
                .flatMap { documentData }
                .share()
            // Legacy signed PDFs reach the view as a bare Unit, which only hides the loading
            // indicator.
            val unsupportedDocuments = completeDocumentData.filter { (document, _) -> document.hasLegacySignedPdf }
                .map { Unit }
                .observeOn(AndroidSchedulers.mainThread())

            // onErrorReturn turns a failure into one empty string with all-false options and then
            // completes. After that, later source changes are no longer delivered on this path.
            val regularDocuments = completeDocumentData.filter { (document, _) -> !document.hasLegacySignedPdf }
                .map { (document, renderOptions) ->
                    Pair(serializer.serialize(document).escape(), renderOptions)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    Timber.e(it)
                    Pair("", RenderOptions(false, false, false, false))
                }

            // Statements wait for the same single pagesFinished emission as documents.
            val statements = pagesFinished
                .flatMap { statementData }
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn {
                    Timber.e(it)
                    Pair("", RenderOptions(false, false, false, false))
                }

            // Each stream is bound to its consumer, and the returned disposable joins subs so that
            // the caller can dispose of it with the rest.
            subs += unsupportedDocuments.bind(viewModel.renderUnsupportedDocument)

            subs += regularDocuments.bind(viewModel.renderDocument)

            subs += statements.bind(viewModel.renderStatement)

            // connect starts the shared pagesFinished subscription. It comes after all binds
            // because take(1) passes one emission, and any subscriber added later would miss it.
            subs += pagesFinished.connect()
        }
    }

    /**
     * Hosts the renderer's WebView; all source setup goes through the from* methods below.
     */
    class Controller : BaseDataBindingController<Renderer.ViewModel, PageRendererBinding>() {

        companion object {
            fun create() = Renderer.Controller()
        }

        override val layoutId = R.layout.page_renderer

        override val presenter = Renderer.Presenter()

        override val cacheLayoutInflation = true

        /**
         * A BehaviorSubject replays the latest source, so a from* call made before the Presenter
         * binds is still seen when bind subscribes.
         */
        private val sourceSubject = BehaviorSubject.create<Renderer.Source>()

        /**
         * Replays the latest render event, so a late subscriber still learns that the page is drawn.
         */
        private val renderEventSubject = BehaviorSubject.create<Renderer.RenderEvent>()

        /**
         * Created on first use from the hosting activity; it throws if touched before the
         * controller has an activity.
         */
        private val rendererEngine by lazy { RendererEngineProvider.getRendererEngine(activity!!) }

        init {
            // Conductor keeps the view while the controller is detached, so the WebView and its
            // loaded page survive.
            retainViewMode = com.bluelinelabs.conductor.Controller.RetainViewMode.RETAIN_DETACH
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Attaches the engine's WebView to the container, and a single tap switches to full
            // screen while the controller is bound.
            rendererEngine.let {
                it.attach(dataBinding.webviewContainer)

                it.webView.singleTaps()
                    .bindToController()
                    .subscribe { _ ->
                        it.setFullScreen(true)
                    }

                allowFullScreen(true)
            }
        }

        /**
         * Detaches the WebView before the base class tears down the view, so the engine can be
         * attached again later.
         */
        override fun onDestroyView(view: View) {
            rendererEngine.let {
                it.detach(dataBinding.webviewContainer)
            }

            super.onDestroyView(view)
        }

        /**
         * Back first leaves full screen and consumes the event; only otherwise does it fall
         * through to normal back handling.
         */
        override fun handleBack(): Boolean =
            if (rendererEngine.isFullScreen) {
                rendererEngine.setFullScreen(false)
                true
            } else false

        /**
         * hide() exposes the subject as a plain Observable, so the view model cannot push sources
         * itself.
         */
        override fun viewModel(): Renderer.ViewModel = object : Renderer.ViewModel {
            override val sourceChanges: Observable<Renderer.Source> = sourceSubject.hide()

            override val pagesFinished: Observable<String> = rendererEngine.pagesFinishedStream

            // Hides the loading indicator, loads the escaped data into the engine, then records a
            // Rendered event.
            override val renderDocument: Consumer<Pair<String, RenderOptions>> = RxUi.ui { (documentData, renderOptions) ->
                dataBinding.loading.visibility = View.GONE
                Timber.i("Document to be renderer:\n${documentData.unescape()}")
                rendererEngine.loadDocument(data = documentData, renderOptions = renderOptions)
                renderEventSubject.onNext(Renderer.RenderEvent.Rendered)
            }

            override val renderStatement: Consumer<Pair<String, RenderOptions>> = RxUi.ui { (statementData, renderOptions) ->
                dataBinding.loading.visibility = View.GONE
                Timber.i("Statement to be rendered: \n${statementData.unescape()}")
                rendererEngine.loadStatement(data = statementData, renderOptions = renderOptions)
                renderEventSubject.onNext(Renderer.RenderEvent.Rendered)
            }

            // Nothing is loaded for unsupported documents; the indicator is simply cleared, and no
            // Rendered event is sent.
            override val renderUnsupportedDocument: Consumer<Unit> = RxUi.ui { dataBinding.loading.visibility = View.GONE }
        }

        /**
         * The engine is configured before the source is pushed, so the preview renders as a whole,
         * unscrolled page.
         */
        fun fromSettings() {
            rendererEngine.setScaleMode(RendererEngine.ScaleMode.WHOLE_PAGE)
            rendererEngine.toggleScroll(false)
            sourceSubject.onNext(Renderer.Source.Settings)
        }

        /**
         * Same as fromSettings, and it also turns off zoom and full screen for the onboarding
         * sample.
         */
        fun fromYakkaSample() {
            rendererEngine.setScaleMode(RendererEngine.ScaleMode.WHOLE_PAGE)
            rendererEngine.toggleScroll(false)
            rendererEngine.setZoomEnabled(false)
            rendererEngine.setAllowFullScreen(false)
            sourceSubject.onNext(Renderer.Source.YakkaSample)
        }

        /**
         * Scroll is on for documents; the caller chooses the scale mode and zoom.
         */
        fun fromDocument(
            documentType: DocumentType,
            documentId: String,
            scaleMode: RendererEngine.ScaleMode,
            isEditing: Boolean,
            allowZoom: Boolean = true,
            hideComments: Boolean = false
        ) {
            rendererEngine.setScaleMode(scaleMode)
            rendererEngine.toggleScroll(true)
            sourceSubject.onNext(Renderer.Source.Document(documentType, documentId, isEditing, hideComments))
            rendererEngine.setZoomEnabled(allowZoom)
        }

        /**
         * Statements use whole-page scaling with scrolling and zoom enabled.
         */
        fun fromStatement(statementsResponse: StatementsResponse) {
            rendererEngine.setScaleMode(RendererEngine.ScaleMode.WHOLE_PAGE)
            rendererEngine.toggleScroll(true)
            rendererEngine.setZoomEnabled(true)
            sourceSubject.onNext(Renderer.Source.Statement(statementsResponse))
        }

        fun fullScreenToggle(): Observable<Boolean> = rendererEngine.fullScreenStream

        /**
         * Late subscribers get the last Rendered event at once because the subject replays it.
         */
        fun renderEvents(): Observable<Renderer.RenderEvent> = renderEventSubject.hide()

        /**
         * The same events as renderEvents, mapped to Unit for callers that only need to know a
         * render happened.
         */
        fun observeRenderEvent(): Observable<Unit> = renderEvents().map { Unit }

        /**
         * Also called from onPostCreateView with true, so this setting is reset whenever the view
         * is recreated.
         */
        fun allowFullScreen(enabled: Boolean) {
            rendererEngine.setAllowFullScreen(enabled)
        }
    }
}
