/*
 * Shows a client's account statement for a date range as a list of rows, and offers preview, send,
 * print, export, online-payment and mark-all-paid actions. Presenter.bind turns client, settings,
 * filter, API and preview inputs into Event objects and folds them with scan into a ViewState.
 * That state is cached in viewStateCache and pushed to the view model's render consumer. Each
 * filter change, whether from the date range page, the unpaid filter dialog, payment actions or
 * local document edits, starts a statements API call using the latest client and settings.
 * Controller hosts the list, a child renderer for the preview and a floating balance bar.
 */
package com.evmemex.statement

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.google.android.material.appbar.AppBarLayout
import com.evmemex.AdapterViewModel
import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.animation.EditDocumentLayoutTransition
import com.evmemex.app.databinding.PageStatementViewBinding
import com.evmemex.bindDrawable
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.filterSuccess
import com.evmemex.controller.topController
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentFiltering
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.document.edit.DocumentComponent
import com.evmemex.document.edit.DocumentComponent.BalanceDueElement
import com.evmemex.document.edit.DocumentComponent.BreakdownElement
import com.evmemex.document.edit.DocumentComponent.CommonLabelElement
import com.evmemex.document.edit.DocumentComponent.DividerElement
import com.evmemex.document.edit.DocumentComponent.DocumentElement
import com.evmemex.document.edit.DocumentComponent.HeadingElement
import com.evmemex.document.edit.DocumentComponent.RowElement
import com.evmemex.document.edit.DocumentComponent.SpaceElement
import com.evmemex.formatLongAbbr
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.StatementsResponse
import com.evmemex.page.enableToolbarClose
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.StatementRenderablePresenter
import com.evmemex.renderable.bindRenderableAction
import com.evmemex.renderer.Renderer
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toTriple
import com.evmemex.settings.PaymentSettings
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Groups the state, events, view model contract, presenter and controller of the statement page
 * under one name.
 */
object StatementView {
    /**
     * Immutable snapshot of the page, rebuilt by the presenter's scan with copy() on every event;
     * the list contents and header texts are all derived from it on demand.
     */
    data class ViewState (
        val isLoading: Boolean,
        val clientName: String,
        val filter: StatementParams,
        val statementResponse: StatementsResponse?,
        val payments: CompanySettings.Payments?,
        val showPreview: Boolean,
        val error: Throwable?
    ) {
        /**
         * Builds the whole rowElements list on each read and counts only the document rows, so it
         * equals the number of document snippets in the statement, or 0 while no response has
         * arrived.
         */
        val docCount: Int
            get() = rowElements.count { it is DocumentElement }

        /**
         * Formats both ends of the filter with the app locale and joins them with " - ".
         */
        val dateFilter: String
            get() = "${filter.from.formatLongAbbr(Locales.app)} - ${filter.to.formatLongAbbr(Locales.app)}"

        /**
         * Falls back to 0 when there is no response yet.
         */
        val balanceDue: Long
            get() = statementResponse?.statement?.summary?.balance ?: 0L

        /**
         * Uses the statement's currency when a response exists, otherwise the company currency.
         */
        val currency: Currency
            get() = statementResponse?.statement?.currencyCode ?: Locales.companyCurrency

        /**
         * Picks the unpaid or all-documents text depending on the filter, passing docCount to
         * either one.
         */
        val filterText: CharSequence
            get() = if (filter.onlyUnpaidInvoices) {
                StringInfo(
                        R.string.statement_edit_activity_filter_unpaid,
                        docCount
                )

            } else {
                StringInfo(
                        R.string.statement_edit_activity_filter_all,
                        docCount
                )
            }

        /**
         * Recomputed on every read. The fixed order is heading; a document row plus divider per
         * snippet; a space; opening balance, statement total, credited and paid breakdowns;
         * balance due; a space; an optional payment label; and two closing spaces. With 2 snippets
         * and payments loaded that is 1 + 4 + 1 + 4 + 1 + 1 + 1 + 2 = 15 rows, and 14 rows without
         * payments.
         */
        val rowElements: List<RowElement>
            get() {
                val elements = mutableListOf<RowElement>()
                val statement = statementResponse?.statement

                elements.add(
                        HeadingElement(
                                StringInfo(
                                        R.string.statement_edit_row_doc_header
                                )
                        )
                )
                // With no response, no document rows are added, and the breakdowns below show 0.
                statement?.documentSnippets?.forEach {
                    elements.add(DocumentElement(it))
                    elements.add(
                            DividerElement(false)
                    )
                }

                elements.add(
                        SpaceElement(true, false)
                )
                elements.add(
                        BreakdownElement(
                                StringInfo(
                                        R.string.statement_edit_row_opening_balance
                                ),
                                amount = statement?.openingBalance ?: 0
                        )
                )
                elements.add(
                        BreakdownElement(
                                StringInfo(
                                        R.string.statement_edit_row_statement_total
                                ),
                                amount = statement?.summary?.invoices ?: 0
                        )
                )
                elements.add(
                        BreakdownElement(
                                StringInfo(
                                        R.string.statement_edit_row_credited
                                ),
                                amount = statement?.summary?.creditMemos ?: 0
                        )
                )
                elements.add(
                        BreakdownElement(
                                StringInfo(
                                        R.string.statement_edit_row_paid
                                ),
                                amount = statement?.summary?.payments ?: 0
                        )
                )
                // The balance-due text is formatted here as money in the statement's currency, or
                // the company currency when there is none, unlike the raw amounts given to the
                // breakdown rows.
                elements.add(
                        BalanceDueElement(
                                StringInfo(
                                        R.string.statement_edit_row_balance_due
                                ),
                                (statement?.summary?.balance ?: 0).displayTextAsMoney(
                                        statement?.currencyCode ?: Locales.companyCurrency
                                )
                        )
                )

                elements.add(SpaceElement(true, false))

                // The payment label is only added when both company payment settings and a
                // statement are present.
                payments?.let { payment ->
                    statement?.let {
                        // A statement with mismatched payment methods always gets the unavailable
                        // label; otherwise the text and enabled flag come from which of cards and
                        // PayPal are turned on.
                        elements.add(
                                if (!it.hasMismatchPaymentMethods) {
                                    // Any combination with at least one method enabled yields an
                                    // editable label; the else branch covers both being off and
                                    // yields a disabled one.
                                    val (title, editable) =
                                            when {
                                                payment.cardPaymentsEnabled && payment.paypalEcEnabled -> {
                                                    StringInfo(
                                                            R.string.invoice_payment_subtitle_accept_cards_paypal
                                                    ) to true
                                                }

                                                payment.cardPaymentsEnabled && !payment.paypalEcEnabled -> {
                                                    StringInfo(
                                                            R.string.invoice_payment_subtitle_accept_cards
                                                    ) to true
                                                }

                                                !payment.cardPaymentsEnabled && payment.paypalEcEnabled -> {
                                                    StringInfo(
                                                            R.string.invoice_payment_subtitle_accept_paypal
                                                    ) to true

                                                }

                                                else -> {
                                                    StringInfo(
                                                            R.string.statement_edit_payment_disabled
                                                    ) to false
                                                }
                                            }

                                    CommonLabelElement(
                                            title = title,
                                            enabled = editable,
                                            label = StringInfo(
                                                    R.string.statement_edit_payment_available
                                            )
                                    )
                                } else {
                                    // Built with positional arguments, unlike the named ones used
                                    // for the available label above.
                                    CommonLabelElement(
                                            StringInfo(
                                                    R.string.statement_edit_payment_unavailable
                                            ),
                                            "",
                                            5
                                    )
                                }
                        )
                    }
                }

                // The two trailing spaces close every list, whether or not a payment label was
                // added.
                elements.add(
                        SpaceElement(false, false)
                )
                elements.add(
                        SpaceElement(false, true)
                )

                return elements
            }
    }

    /**
     * Inputs that the presenter's scan folds into ViewState, one case per kind of change.
     */
    sealed class Event {
        data class ClientChanged(
                val client: Client
        ) : Event()

        data class SettingsChanged(val settings : Settings) : Event()

        /**
         * addDelay asks the presenter to wait two seconds before calling the statements API.
         */
        data class FilterChanged(
                val filter: StatementParams,
                val addDelay: Boolean
        ) : Event()

        data class ApiSuccessResponseChanged(
                val response: StatementsResponse
        ) : Event()

        data class ApiFailureCauseChanged(
                val error: Throwable
        ) : Event()

        data class PreviewStateChanged(val show: Boolean) : Event()
    }

    /**
     * Controller-side contract: click streams feed the presenter, render receives each ViewState,
     * and the show*Dialog methods return the user's choice as an Observable.
     */
    interface ViewModel :
            AdapterViewModel<RowElement, ViewDataBinding>,
            BottomSheetMenuViewModel,
            ErrorViewModel,
            LoadingViewModel,
            PageResultViewModel<StatementParams>,
            com.evmemex.ViewModel,
            RenderableViewModel,
            BannerViewModel,
            MessagingViewModel {
        val documentClicks: Observable<Document>
        val dateRangeClicks: Observable<Unit>
        val sendClicks: Observable<Unit>
        val filterClicks: Observable<Unit>
        val printClicks: Observable<Unit>
        val exportClicks: Observable<Unit>
        val showPreviewClicks: Observable<Unit>
        val hidePreviewClicks: Observable<Unit>
        val render: Consumer<ViewState>
        val onlinePaymentClicks : Observable<Unit>
        val paymentClicks: Observable<Unit>

        /**
         * Receives the current unpaid-only flag and emits the flag the user picks.
         */
        fun showFilterDialog(onlyUnpaid: Boolean): Observable<Boolean>
        fun showErrorDialog(): Observable<Unit>
        fun showMarkAllAsPaidConfirmationDialog() : Observable<Boolean>
        /**
         * Emits the chosen option as an Int; the presenter only acts on option 1.
         */
        fun showPaymentOptionsDialog() : Observable<Int>
    }

    /**
     * Printing, exporting and emailing are delegated to StatementRenderablePresenter, and screen
     * tracking to SimpleTrackingPresenter for the client statement screen; bind wires every stream
     * and must be called with a fresh CompositeDisposable each time a view model attaches.
     */
    class Presenter(
            private val clientId: String
    ) : com.evmemex.Presenter<ViewModel>,
            RenderablePresenter<ViewModel, Triple<Settings, Client, StatementsResponse>, Triple<Settings, Client, StatementsResponse>> by StatementRenderablePresenter<ViewModel>(),
            TrackingPresenter<TrackingObject.Statement> by SimpleTrackingPresenter<TrackingObject.Statement>(ScreenName.CLIENT_STATEMENT) {

        /**
         * Request codes let pageResults and selectedAppReceiver tell apart which page or messaging
         * flow a result belongs to.
         */
        private val REQ_CODE_DATE_RANGE = 8372

        private val REQ_CODE_SMS = 7231
        private val REQ_CODE_MESSAGE = 7364
        private val REQ_CODE_PAYMENTS = 3748

        /**
         * Months added to today by initialFilter to get the default start date.
         */
        private val DEFAULT_STATEMENT_TERM = -3

        private val clientDao by LazyInjector.instance<ClientDao>()
        private val settingsDao by LazyInjector.instance<SettingsDao>()
        private val invoiceDao by LazyInjector.instance<InvoiceDao>()

        private val featureDao by LazyInjector.instance<FeatureDao>()

        private val canvasDao by LazyInjector.instance<CanvasDao>()
        private val documentDao by LazyInjector.instance<DocumentDao>()
        private val apiManager by LazyInjector.instance<ApiManager>()
        private val rxNetwork by LazyInjector.instance<RxNetwork>()
        /**
         * Kept outside the per-bind subs, so the messaging app subscription lives until the next
         * bind clears it or onDestroy disposes it.
         */
        private val messagingSubs = CompositeDisposable()

        /**
         * Built eagerly from the lazily injected DAOs and API manager, so creating the presenter
         * resolves them.
         */
        private val paymentPresenter = PaymentTransactionPresenter(invoiceDao, settingsDao, featureDao, apiManager)

        /**
         * Seeded with the default three-month, all-documents filter and no response; scan starts
         * from this value on every bind, so state survives rebinds.
         */
        internal var viewStateCache = ViewState(
                false, "", initialFilter(),
                null,
                null,
                false, null
        )

        /**
         * True only for the first bind, so the cached-filter fallback below is applied once per
         * presenter.
         */
        private var callApiOnBind = true

        override fun onDestroy() {
            super.onDestroy()
            messagingSubs.dispose()
        }

        /**
         * Builds every stream as published or cold Observables first, then attaches all
         * subscribers, and connects the shared streams at the end.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Carries the server IDs of each newly loaded statement's documents into
            // documentChanges; fed from inside the scan below.
            val documentIdChanges = PublishSubject.create<List<String>>()

            // Published because the scan, the API combineLatest and the renderable and SMS helpers
            // all read it, and one database query should serve them all.
            val clientChanges = clientDao[clientId].async()
                    .takeResults()
                    .map {
                        Event.ClientChanged(it)
                    }
                    .publish()

            val settingsChanges = settingsDao.getSettings().async()
                    .takeResults()
                    .map { Event.SettingsChanged(it) }
                    .publish()

            // Date range results come back from the StatementDateFilter page under
            // REQ_CODE_DATE_RANGE.
            val pageResultsOnBindObs = viewModel.pageResults
                    .filterSuccess<StatementParams>(REQ_CODE_DATE_RANGE)
                    .filterSome()
                    .let {
                        // The fallback filter is read from viewStateCache now, at bind time, and
                        // is only emitted if pageResults completes without a matching result.
                        if (callApiOnBind) {
                            callApiOnBind = false
                            it.defaultIfEmpty(viewStateCache.filter)
                        } else {
                            it
                        }
                    }
                    .map { it to false }

            // Keeps the current date range and replaces only the unpaid-only flag with the
            // dialog's answer; switchMap drops a still-open dialog if filter is tapped again.
            val unpaidFilterObs = viewModel.filterClicks
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.FILTER))
                    .switchMap {
                        viewModel.showFilterDialog(viewStateCache.filter.onlyUnpaidInvoices)
                                .map { onlyUnpaid ->
                                    StatementParams(
                                            viewStateCache.filter.from,
                                            viewStateCache.filter.to,
                                            onlyUnpaid)
                                }
                    }
                    .map { it to false }

            // Ignores taps until a statement has loaded.
            val markAsPaidObs = viewModel.paymentClicks
                    .filter { viewStateCache.statementResponse != null }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.PAYMENT))
                    .switchMap { viewModel.showPaymentOptionsDialog() }
                    .switchMap { option ->
                        when (option) {
                            // Any option other than 1, and a declined confirmation, end the chain
                            // without emitting anything.
                            1 -> viewModel.showMarkAllAsPaidConfirmationDialog().filter { it }
                            else -> Observable.empty<Boolean>()
                        }
                    }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CONFIRM_MARK_ALL_PAID))
                    .switchMap {
                        // Takes invoice server IDs from the loaded snippets, reads the matching
                        // local documents, and keeps only invoices not yet fully paid before
                        // marking them paid.
                        viewStateCache.statementResponse!!.statement.documentSnippets
                                .mapNotNull { it.asInvoice?.serverId }
                                .let { ids -> documentDao.allByServerIds(ids).async().takeResults() }
                                .map { documents -> documents.mapNotNull { it.asInvoice }.filterNot { it.calculation.payments.isFullyPaid } }
                    }
                    .switchMap { invoices ->
                        paymentPresenter.markAsFullyPaid(invoices)
                    }
                    .doOnError(viewModel.errorUi)
                    .map { Unit }

            // A successful result from the payment settings page only signals a reload; its
            // payload is discarded.
            val paymentOptionObs = viewModel.pageResults
                    .filterSuccess<Any>(REQ_CODE_PAYMENTS)
                    .filterSome()
                    .map { Unit }

            // On the first bind the cache holds no response, so the empty start list is filtered
            // out and local documents are only watched after the first API success pushes IDs into
            // documentIdChanges.
            val documentChanges = documentIdChanges
                    .startWith(viewStateCache.statementResponse?.statement?.documentSnippets?.mapNotNull { it.serverId } ?: emptyList())
                    .filter { it.isNotEmpty() }
                    .switchMap { documentDao.allByServerIds(it).async().takeResults() }
                    .publish()

            // Reload once the statement documents went from dirty back to clean
            var dirty = false
            // Emits true only on a dirty-to-clean transition. For example, clean gives false;
            // dirty sets the flag and gives false; clean again reads wasDirty as true and gives
            // true, which triggers one reload. distinctUntilChanged ignores repeats of the same
            // state.
            val dirtyTrigger = documentChanges
                    .map { docs -> docs.any { it.isDirty() } }
                    .distinctUntilChanged()
                    .switchMap { isDirty ->
                        if (isDirty) {
                            // The flag is local to this bind, so a dirty state seen in an earlier
                            // bind is not remembered.
                            dirty = true
                            Observable.just(false)
                        } else {
                            val wasDirty = dirty
                            dirty = false
                            Observable.just(wasDirty)
                        }
                    }

            // Reload when a loaded document revision is not part of the current statement
            val revisionTrigger = documentChanges
                    .map { docs ->
                        !(viewStateCache.statementResponse?.statement?.documentSnippets
                                ?.mapNotNull { it.revisionId }
                                ?: emptyList())
                                .containsAll(docs.mapNotNull { it.revisionId })
                    }
                    .distinctUntilChanged()

            // Pairs each filter with addDelay: reloads after payment actions are delayed, while
            // date range, unpaid filter and document-change reloads are not. The last two groups
            // reuse the current filter.
            val filterChanges = Observable.merge(pageResultsOnBindObs,
                    unpaidFilterObs,
                    Observable.merge(markAsPaidObs, paymentOptionObs)
                            .map { viewStateCache.filter to true },
                    Observable.merge(dirtyTrigger, revisionTrigger)
                            .filterTrue()
                            .map { viewStateCache.filter to false }
            ).map { (filter, addDelay) -> Event.FilterChanged(filter, addDelay) }
                    .publish()

            // Waits until client, settings and a filter have each emitted, then calls the API for
            // every new combination; switchMap drops a response still pending for an older
            // combination.
            val apiResponseChanges = Observable.combineLatest(clientChanges,
                    settingsChanges,
                    filterChanges,
                    toTriple()
            )
                    .switchMap { (client, settings, filter) ->
                        apiManager.statements(
                                client.client.serverId!!,
                                client.client.content.billingName.orEmpty(),
                                filter.filter,
                                settings.settings.content.documentPresetSettings.currencyCode
                        ).subscribeOn(Schedulers.io())
                                .let {
                                    // A delayed call still counts as the latest request, so a
                                    // newer filter during the two seconds cancels it.
                                    if (filter.addDelay) {
                                        it.delaySubscription(2, TimeUnit.SECONDS)
                                    } else {
                                        it
                                    }
                                }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map<Event> { Event.ApiSuccessResponseChanged(it) }
                    .onErrorReturn { error ->
                        Event.ApiFailureCauseChanged(error)
                    }

            // Only showing the preview is tracked; hiding it is not.
            val previewObs = Observable.merge(
                    viewModel.showPreviewClicks.map { Event.PreviewStateChanged(true) }.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.PREVIEW)),
                    viewModel.hidePreviewClicks.map { Event.PreviewStateChanged(false) })

            // Combines all event streams into one state stream. scan first emits viewStateCache
            // itself, so the view renders the cached state as soon as this is connected.
            val viewStateChanges = Observable.merge<Event>(listOf(
                    clientChanges,
                    filterChanges,
                    apiResponseChanges,
                    previewObs,
                    settingsChanges
            )).scan(viewStateCache) { last, next ->
                when (next) {
                    is Event.ClientChanged -> last.copy(
                            clientName = next.client.content.billingName.orEmpty()
                    )
                    is Event.FilterChanged -> last.copy(
                            isLoading = true,
                            filter = next.filter)
                    is Event.ApiSuccessResponseChanged -> {
                        // Registers the loaded statement with tracking using comma-joined server
                        // and revision IDs and its client and date range.
                        next.response.statement.apply {
                            provideTrackable(TrackingObject.Statement(documentSnippets.mapNotNull { it.serverId }.joinToString(","), documentSnippets.mapNotNull { it.revisionId }.joinToString(","), this.clientId, this.startDate as Date, this.endDate as Date))
                        }
                        // Side effect inside scan: points documentChanges at the documents of the
                        // new statement so later local edits can trigger reloads.
                        documentIdChanges.onNext(next.response.statement.documentSnippets.mapNotNull { it.serverId })

                        last.copy(
                            isLoading = false,
                            statementResponse = next.response,
                            error = null)
                    }
                    is Event.ApiFailureCauseChanged -> last.copy(
                            isLoading = false,
                            error = next.error)
                    is Event.PreviewStateChanged -> last.copy(
                            showPreview = next.show
                    )
                    is Event.SettingsChanged -> last.copy(
                            payments = next.settings.content.companySettings.payments
                    )
                }
            }.doOnNext {
                // Keeps the cache current for the click handlers that read it outside the stream.
                viewStateCache = it
            }.publish()

            // Any state that carries an error opens the error dialog, and dismissing it navigates
            // back off the page.
            subs += viewStateChanges
                    .filter { it.error != null }
                    .switchMap { viewModel.showErrorDialog() }
                    .subscribe {
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    }

            subs += viewStateChanges.bind(viewModel.render)

            subs += viewModel.documentClicks.subscribe(EditDocumentConsumer)

            subs += viewModel.dateRangeClicks.onNextTrack(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.DATE_RANGE))
                    .subscribe {
                        // Opens the date filter page with the current range; its result returns
                        // through pageResults as REQ_CODE_DATE_RANGE.
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                            StatementDateFilter.Controller.create(viewStateCache.filter),
                            REQ_CODE_DATE_RANGE,
                            HorizontalChangeHandler(),
                            HorizontalChangeHandler()
                        ))
                    }

            // Print and export only proceed once a statement is loaded, using the latest client
            // and settings.
            subs += viewModel.printClicks.prepareForRenderable(
                            viewStateChanges,
                            clientChanges,
                            settingsChanges
                    ).bindRenderableAction(
                    RenderablePresenter.Action.PRINT,
                    this,
                    { action, _ -> trackAction(action) },
                    rxNetwork,
                    canvasDao,
                    viewModel)

            subs += viewModel.exportClicks.prepareForRenderable(
                            viewStateChanges,
                            clientChanges,
                            settingsChanges
                    ).bindRenderableAction(
                    RenderablePresenter.Action.EXPORT_PDF,
                    this,
                    { action, _ -> trackAction(action) },
                    rxNetwork,
                    canvasDao,
                    viewModel)

            // Uses the same condition that makes the payment label enabled in rowElements: a
            // loaded statement with no mismatch and cards or PayPal turned on.
            subs += viewModel.onlinePaymentClicks
                    .takeLatestFrom(viewStateChanges)
                    .filter { viewState ->
                        viewState.statementResponse?.statement?.let {
                            val payment = viewState.payments
                            !it.hasMismatchPaymentMethods &&
                                payment != null &&
                                (payment.cardPaymentsEnabled || payment.paypalEcEnabled)
                        } ?: false
                    }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ONLINE_PAYMENTS))
                    .subscribe {
                        // Returning from this page with success reloads the statement through
                        // paymentOptionObs.
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                PaymentSettings.Controller.create(PaymentSettings.DisplayFor.STATEMENT_PAYMENT_SETTING),
                                REQ_CODE_PAYMENTS,
                                HorizontalChangeHandler(),
                                HorizontalChangeHandler()
                        ))
                    }

            // Published so the email, SMS and more branches share one menu selection per tap.
            val sendMenuObs = viewModel.sendClicks.switchMap(SendMenuSelection(viewModel)).publish()

            subs += sendMenuObs
                            .filter { it == R.id.email }
                            .prepareForRenderable(
                                    viewStateChanges,
                                    clientChanges,
                                    settingsChanges
                            ).bindRenderableAction(
                    RenderablePresenter.Action.EMAIL,
                    this,
                    { action, _ -> trackAction(action) },
                    rxNetwork,
                    canvasDao,
                    viewModel)

            // SMS needs a loaded statement for the portal link; a client with no mobile number
            // gets an empty recipient.
            subs += sendMenuObs
                    .filter { it == R.id.sms }
                    .takeLatestFrom(viewStateChanges)
                    .filter {
                        it.statementResponse != null
                    }
                    .withLatestFrom(clientChanges) { viewState, clientInfo ->
                        val message = StringInfo(R.string.messaging_statement_text, viewState.statementResponse!!.links.portalUrl)
                        // REQ_CODE_SMS travels with the request so selectedAppReceiver can track
                        // which app was picked.
                        Triple(clientInfo.client.content.mobile ?: "", REQ_CODE_SMS, message)
                    }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGE))
                    .bind(viewModel.sendSms)

            // The generic share path sends the same portal link text under REQ_CODE_MESSAGE.
            subs += sendMenuObs
                    .filter { it == R.id.more }
                    .takeLatestFrom(viewStateChanges)
                    .filter {
                        it.statementResponse != null
                    }
                    .map {
                        val message = StringInfo(R.string.messaging_statement_text, it.statementResponse!!.links.portalUrl)
                        REQ_CODE_MESSAGE to message
                    }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.MORE))
                    .bind(viewModel.sendMessage)
            // Dropping the previous bind's receiver prevents duplicate tracking after a rebind.
            messagingSubs.clear()

            // Only the SMS and message request codes are tracked; any other code is ignored.
            messagingSubs += viewModel.selectedAppReceiver.subscribe { (code, component) ->
                when(code) {
                    REQ_CODE_MESSAGE -> {
                        trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.MESSAGING_APP),
                                extraDataMapping = MessagingAppExtraSetter(component))
                    }

                    REQ_CODE_SMS -> {
                        trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SMS_APP),
                                extraDataMapping = SmsAppExtraSetter(component))
                    }
                }
            }

            viewModel.bindViewHolders(subs, settingsChanges.map { it.settings } to "extraSettings")

            // connect runs only after every subscriber above is attached, so each shared stream
            // starts once and all subscribers see its items; calling these earlier could let early
            // items be missed.
            subs += clientChanges.connect()
            subs += settingsChanges.connect()
            subs += documentChanges.connect()
            subs += filterChanges.connect()
            subs += viewStateChanges.connect()
            subs += sendMenuObs.connect()
            subs += viewModel.connectResults()
        }

        /**
         * Returns a filter from three months before now to now, covering all documents. For
         * example, a call on 15 June gives 15 March to 15 June.
         */
        private fun initialFilter(): StatementParams {
            val today = Date()
            val calendar = Calendar.getInstance()

            calendar.add(Calendar.MONTH, DEFAULT_STATEMENT_TERM)

            return StatementParams(calendar.time, today, false)
        }

        /**
         * Samples the latest ViewState on each tap, skips taps before a statement has loaded, and
         * joins the latest client and settings. It emits whether card payments can be offered, the
         * statement feature and the data to render.
         */
        private fun Observable<*>.prepareForRenderable(viewState: Observable<ViewState>,
                                                       clientChanges: Observable<Event.ClientChanged>,
                                                       settingsChanges: Observable<Event.SettingsChanged>): Observable<Triple<Boolean, Feature, Triple<Settings, Client, StatementsResponse>>> =
                takeLatestFrom(viewState)
                        .filter {
                            it.statementResponse != null
                        }.withLatestFrom(clientChanges, settingsChanges) { state,
                                                                           clientInfo,
                                                                           settingsInfo ->
                            state.statementResponse!!.let {
                                // The first value is true only when card payments are enabled and
                                // the statement has no mismatched payment methods.
                                Triple(
                                        settingsInfo.settings.content.companySettings.payments?.cardPaymentsEnabled ?: false
                                                && !it.statement.hasMismatchPaymentMethods,
                                        featureDao.getByFeatureName(Feature.Name.STATEMENT).sync().result,
                                        Triple(settingsInfo.settings,
                                                clientInfo.client,
                                                it
                                        )
                                )
                            }
                        }
    }

    /**
     * Hosts the statement list, the floating balance bar and a child renderer for the preview.
     */
    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageStatementViewBinding>(bundle),
            BlockupPage,
            ListStateManager by ListStateManagerDelegate() {

        /**
         * The client ID must be present in the arguments passed to create, or construction throws.
         */
        private val clientId = args.getString(KEY_CLIENT_ID)!!

        /**
         * Each controller owns its presenter, so viewStateCache lives as long as the controller.
         */
        override val presenter = Presenter(clientId)
        override val layoutId = R.layout.page_statement_view

        override val menuResId = R.menu.statement_view

        override val toolbarTitle: String
            get() = ""

        /**
         * Lets handleBack know whether back should close the preview.
         */
        private var previewShown = false
        private lateinit var rendererController: Renderer.Controller

        private val backIcon by bindDrawable(R.drawable.ic_arrow_back_black_24dp)
        private val closeIcon by bindDrawable(com.zopim.android.sdk.R.drawable.ic_close_black_24dp)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // When the view is recreated, the child router already holds the renderer, so it is
            // reused instead of adding a second one.
            val childRouter = getChildRouter(dataBinding.rendererContainer)

            if (childRouter.hasRootController()) {
                rendererController = childRouter.topController as Renderer.Controller
            } else {
                rendererController = Renderer.Controller.create()
                childRouter.setRoot(RouterTransaction.with(rendererController))
            }

            adapter.attach(this, dataBinding.elementsList)
            // Scrolling can reveal or hide the balance-due row, so the floating bar is rechecked
            // on every scroll.
            dataBinding.elementsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    evaluateBalanceDue()
                }
            })

            (dataBinding.floatingActionBar.parent as ViewGroup).layoutTransition = layoutTransition
            // An offset of 0 means the app bar is fully expanded; togglePreview restores this
            // state when the preview closes.
            dataBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {_, offset ->
                appbarExpanded = offset == 0
            })
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)

            enableToolbarClose(toolbar)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            saveListState(dataBinding.elementsList.layoutManager as LinearLayoutManager, outState)
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            // The balance bar is rechecked after the list state is restored.
            captureListState(savedViewState)
            evaluateBalanceDue()
        }

        /**
         * While the preview is shown, back emits on hidePreviewSubject and is consumed instead of
         * leaving the page.
         */
        override fun handleBack(): Boolean {
            return if (previewShown) {
                hidePreviewSubject.onNext(Unit)
                true
            } else {
                super.handleBack()
            }
        }

        override fun viewModel(): ViewModel = ControllerViewModel(this)

        /**
         * Shows the floating balance bar only while the balance-due row is not fully visible. For
         * example, with balanceDuePosition 11, a last fully visible row of 8 shows it and 11 or
         * more hides it.
         */
        fun evaluateBalanceDue() {
            val layoutManager = (dataBinding.elementsList.layoutManager as LinearLayoutManager)
            val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()

            dataBinding.balanceContainer.root.apply {
                // This return leaves evaluateBalanceDue, so the bar keeps its current visibility
                // while either position is unknown.
                if (lastCompletelyVisible == RecyclerView.NO_POSITION || balanceDuePosition == RecyclerView.NO_POSITION) {
                    return
                }

                if (lastCompletelyVisible < balanceDuePosition && visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                }

                if (lastCompletelyVisible >= balanceDuePosition && visibility != View.INVISIBLE) {
                    visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Emits when back is pressed during the preview.
         */
        val hidePreviewSubject = PublishSubject.create<Unit>()
        /**
         * Stays NO_POSITION until set from outside, and until then evaluateBalanceDue does
         * nothing.
         */
        var balanceDuePosition = RecyclerView.NO_POSITION
        /**
         * The preview opens only when showPreview is set and a statement has loaded; otherwise the
         * list view is restored.
         */
        fun togglePreview(viewState: ViewState) {
            if (viewState.showPreview && viewState.statementResponse != null) {
                // Saves the app bar state before collapsing it, so closing the preview can restore
                // it.
                appbarExpandedBeforePreview = appbarExpanded
                dataBinding.appbarLayout.setExpanded(false)
                dataBinding.elementsList.visibility = View.INVISIBLE
                dataBinding.balanceContainer.root.visibility = View.INVISIBLE

                menuHelper.setVisible(R.id.menu_preview, false)

                toolbar?.navigationIcon = backIcon

                // The renderer draws the loaded statement before its container is shown.
                rendererController.fromStatement(viewState.statementResponse)
                dataBinding.rendererContainer.visibility = View.VISIBLE
                previewShown = true

            } else {
                // The balance bar is not shown here directly; evaluateBalanceDue decides from the
                // scroll position.
                dataBinding.appbarLayout.setExpanded(appbarExpandedBeforePreview)
                dataBinding.elementsList.visibility = View.VISIBLE
                evaluateBalanceDue()

                menuHelper.setVisible(R.id.menu_preview, true)

                toolbar?.navigationIcon = closeIcon

                dataBinding.rendererContainer.visibility = View.INVISIBLE
                previewShown = false
            }
        }

        private var appbarExpanded = true
        private var appbarExpandedBeforePreview = true

        companion object {
            private const val KEY_CLIENT_ID = "clientId"

            /**
             * Stores the client ID in the bundle so the controller can be recreated from its
             * arguments.
             */
            fun create(clientId: String): Controller {
                val args = Bundle()
                args.putString(Controller.Companion.KEY_CLIENT_ID, clientId)
                return Controller(args)
            }
        }

        /**
         * Links this page to the statement feature with write access.
         */
        override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> =
                mapOf(
                        Feature.Name.STATEMENT to Feature.Toggle.WRITE
                )

        val adapter = RxDataAdapter<RowElement, ViewDataBinding>(
                StatementViewControllerAdapterLayoutId,
                StatementViewControllerAdapterItemId)

        /**
         * executePendingBindings applies binding changes immediately instead of on the next frame.
         */
        val updateBindingFunc: (ViewDataBinding, AdapterItem<RowElement, out ViewDataBinding>) -> Unit = { binding, item ->
            StatementViewControllerUpdateBinding(binding, item)
            binding.executePendingBindings()
        }

        /**
         * Applied to the floating action bar's parent in onPostCreateView, so changes to its
         * children are animated.
         */
        private val layoutTransition = EditDocumentLayoutTransition()
    }
}
