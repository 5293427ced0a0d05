/*
 * Builds the mark-as-paid screen for one invoice. The Controller renders a list of header,
 * section, payment-option, receipt-toggle, note and preview rows, and the Presenter turns user
 * commands and stored data into state and effects. The Presenter's workflow subscribes once to the
 * invoice and once to the settings, and replays the latest of each to every command stream. It
 * emits both MarkAsPaidCommand values, which reducer folds into MarkAsPaidState, and effects such
 * as ContinueExit and PreviewEmail. Marking paid, previewing the receipt and toggling the receipt
 * each read the latest invoice and state when triggered, while payment-method picks and note taps
 * only add tracking.
 */
package com.evmemex.document.markaspaid

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.StringInfo
import com.evmemex.bindDimenPixelSize
import com.evmemex.heightWrapContent
import com.evmemex.app.databinding.HeaderMarkAsPaidBinding
import com.evmemex.app.databinding.PageMarkAsPaidBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.buttons.ButtonData
import com.evmemex.rebar.ui.components.cells.ActionDefaultLeftCell
import com.evmemex.rebar.ui.components.cells.StaticSectionLabel
import com.evmemex.rebar.ui.components.cells.StaticSectionLabelData
import com.evmemex.rebar.ui.components.radiobutton.LeftRadioButton
import com.evmemex.rebar.ui.components.radiobutton.RadioButtonData
import com.evmemex.rebar.ui.components.textfield.InputTextField
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rebar.ui.components.toggle.SingleLineToggle
import com.evmemex.rebar.ui.components.toggle.SingleLineToggleData
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.utils.ExceptionUtil
import com.evmemex.utils.toPx
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater
import com.birbit.android.jobqueue.JobManager
import com.evmemex.UiPresenter
import com.evmemex.bindArrayString
import com.evmemex.controller.filterSuccess
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.outstandingBalanceFormatted
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.di.providerDelegate
import com.evmemex.document.actions.provideDocumentTrackable
import com.evmemex.document.job.EditDocumentJob
import com.evmemex.document.workflow.FetchDocumentAgent
import com.evmemex.document.workflow.SendPreviewEmailAgent
import com.evmemex.document.workflow.ToggleSendEmailAgent
import com.evmemex.document.workflow.ToggleSendEmailResult
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.request.PreviewTransaction
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.rx.takeLatestFromWaitingFirst
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.rx.toPair
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.filterPresent
import com.evmemex.rx.RxSchedulers
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.zipWith
import java.util.Date
import com.evmemex.UiViewModel
import com.evmemex.PageResultViewModel

/**
 * Groups the screen's Controller, ViewModel contract and Presenter under one name; it holds no
 * state of its own.
 */
class MarkAsPaid {

    /**
     * Hosts the list, hands its scroll position to the ListStateManager delegate across view
     * recreation, and plays the header entrance animation at most once per controller instance.
     */
    class Controller(
            bundle: Bundle) : BaseViewBindingController<ViewModel, PageMarkAsPaidBinding>(bundle),
            ListStateManager  by ListStateManagerDelegate() {

        /**
         * Read from the key that create writes; it is an empty string when the argument is
         * missing, and the Presenter is built with whatever value results.
         */
        private val documentId = args.getString("arg_document_id", "")
        /**
         * Pixel elevation that updateAppBarElevation applies while the list is scrolled away from
         * its top.
         */
        private val appBarElevation by bindDimenPixelSize(com.evmemex.jobs.R.dimen.appbar_scrolled_elevation)

        /**
         * Set after the first header animation so that rebinding or recreating the header row does
         * not replay it; the header factory also reads it to jump the animation to its last frame.
         */
        private var isAnimated = false

        override val presenter: com.evmemex.Presenter<ViewModel> = Presenter(documentId)
        override val menuResId: Int? = R.menu.mark_as_paid
        override val toolbarTitle: String = ""

        init {
            overrideChangeHandler(I2GVerticalChangeHandler())
        }

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
                PageMarkAsPaidBinding.inflate(inflater, container, false)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // Runs on each view creation because createViewBinding inflates a new binding, and
            // with it a new list, every time.
            adapter.attach(this, viewBinding.list)
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)

            // Pairs with onSaveViewState: the list position saved there is handed back to the
            // delegate here.
            captureListState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)

            // The cast assumes the list uses a LinearLayoutManager; any other layout manager would
            // throw ClassCastException while the state is being saved.
            saveListState(viewBinding.list.layoutManager as LinearLayoutManager, outState)
        }

        /**
         * Binds each item kind to the view the adapter factory made for its view type. When the
         * delegate or view class does not match, it calls ExceptionUtil.throwIfDebug and leaves
         * the row unbound instead of casting.
         */
        internal val updateBindingFunc: (ViewDelegate, AdapterItem2<MarkAsPaidItem>) -> Unit = { viewDelegate, adapterItem ->
            val item = adapterItem.item
            when (item) {
                is MarkAsPaidItem.Section -> {
                    // The safe cast yields null for a ViewBinding delegate, so a mismatched row
                    // falls into the else branch rather than crashing here.
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is StaticSectionLabel) {
                        view.onData(StaticSectionLabelData(StringInfo(item.title)))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${StaticSectionLabel::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.PaymentOption -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is LeftRadioButton) {
                        view.onData(RadioButtonData(
                                item.method,
                                item.checked))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${LeftRadioButton::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.Header -> {
                    // The header is the only item backed by a view binding; every other row is a
                    // component view.
                    val headerBinding = (viewDelegate as? ViewDelegate.ViewBinding)?.binding
                    if (headerBinding is HeaderMarkAsPaidBinding) {
                        headerBinding.title.setText(item.title)
                        // Called on every bind of the header, but animateHeader returns at once
                        // after its first run.
                        animateHeader(headerBinding)
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ViewBinding of ${HeaderMarkAsPaidBinding::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.SendReceiptOption -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is SingleLineToggle) {
                        // The label is a fixed string resource; only the checked state comes from
                        // the item.
                        view.onData(SingleLineToggleData(
                                StringInfo(R.string.mark_as_paid_send_receipt_client),
                                item.checked))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${SingleLineToggle::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.PreviewEmailAction -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is ActionDefaultLeftCell) {
                        view.onData(ButtonData(StringInfo(R.string.mark_as_paid_send_receipt_preview)))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${ActionDefaultLeftCell::class.simpleName}"))
                    }
                }

                is MarkAsPaidItem.NoteInputText -> {
                    val view = (viewDelegate as? ViewDelegate.ComponentView)?.view
                    if (view is InputTextField) {
                        // Only the hint is set; the field's text is not bound from the item.
                        view.onData(TextFieldData(hint = StringInfo(R.string.mark_as_paid_add_note)))
                    } else {
                        ExceptionUtil.throwIfDebug(IllegalStateException(
                                "Should be ViewDelegate.ComponentView of ${InputTextField::class.simpleName}"))
                    }
                }
            }
        }

        /**
         * Plays the header's animation view and slides and fades the title in. The isAnimated
         * guard limits this to one run per controller instance, and with it the one detach
         * listener it adds.
         */
        private fun animateHeader(headerMarkAsPaidBinding: HeaderMarkAsPaidBinding) {
            if (isAnimated) return
            headerMarkAsPaidBinding.animationView.apply {
                playAnimation()
                // Stop the animation once the header leaves the window
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) = Unit

                    override fun onViewDetachedFromWindow(v: View) {
                        cancelAnimation()
                    }
                })
            }

            // Only the title gets the entrance animators; the nested set returned by
            // contentAnimator is started through this outer set.
            AnimatorSet().apply {
                headerMarkAsPaidBinding.title.also { play(contentAnimator(it)) }
                start()
            }
            // Set after start so that later binds of the header skip the whole method.
            isAnimated = true
        }

        /**
         * Returns a set that has not been started; the caller is responsible for starting it.
         */
        @SuppressLint("Recycle")
        private fun contentAnimator(
                view: View): AnimatorSet {
            return AnimatorSet().apply {
                // The view slides from -30, converted by toPx, down to its resting position over
                // 1500 ms while its alpha goes from 0 to 1 over 1000 ms, so the fade ends 500 ms
                // before the slide.
                playTogether(ObjectAnimator.ofFloat(
                        view,
                        View.TRANSLATION_Y,
                        -30f.toPx(),
                        0f).apply {
                    duration = 1500
                    interpolator = MarkAsPaidInterpolator()
                },
                        ObjectAnimator.ofFloat(
                                view,
                                View.ALPHA,
                                0f,
                                1f).apply {
                            duration = 1000
                            interpolator = AccelerateInterpolator()
                        }
                )
            }
        }


        override fun viewModel(): ViewModel = MarkAsPaidControllerViewModel(this)

        /**
         * canScrollVertically(-1) is true when the list can still scroll up, meaning it is not at
         * its top; the app bar then gets the scrolled elevation, and it gets 0 once back at the
         * top.
         */
        internal fun updateAppBarElevation() {
            if (viewBinding.list.canScrollVertically(-1)) {
                ViewCompat.setElevation(viewBinding.appbar, appBarElevation.toFloat())
            } else {
                ViewCompat.setElevation(viewBinding.appbar, 0f)
            }
        }

        /**
         * Creates each row's view delegate from its view type. The header uses a view binding,
         * every other type uses a component view that wraps its content height, and an unknown
         * type throws IllegalStateException.
         */
        internal val adapter: RxDataAdapter2<MarkAsPaidItem> = RxDataAdapter2(
                MarkAsPaidViewTypeKey,
                {
                    viewType,
                    parent,
                    ->
                    when (MarkAsPaidViewType.getByValue(viewType)) {
                        MarkAsPaidViewType.HEADER -> {
                            val binding = HeaderMarkAsPaidBinding.inflate(
                                    parent.layoutInflater,
                                    parent,
                                    false)
                            // When the animation has already run, a recreated header shows the
                            // final frame, because animateHeader will not play it again.
                            if (isAnimated) {
                                binding.animationView.progress = 1f
                            }
                            ViewDelegate.ViewBinding(binding)
                        }

                        MarkAsPaidViewType.SECTION -> ViewDelegate.ComponentView(StaticSectionLabel(parent.context)
                                .heightWrapContent())

                        MarkAsPaidViewType.PAYMENT_OPTION -> ViewDelegate.ComponentView(LeftRadioButton(parent.context)
                                .heightWrapContent())

                        MarkAsPaidViewType.SEND_RECEIPT_OPTION -> ViewDelegate.ComponentView(SingleLineToggle(parent.context)
                                .heightWrapContent())

                        MarkAsPaidViewType.NOTE_INPUT_TEXT -> ViewDelegate.ComponentView(InputTextField(parent.context)
                                .heightWrapContent())

                        MarkAsPaidViewType.PREVIEW_EMAIL_ACTION -> ViewDelegate.ComponentView(ActionDefaultLeftCell(parent.context)
                                .heightWrapContent())

                        else -> throw IllegalStateException("Unexpected viewType: $viewType")
                    }
                },
                MarkAsPaidStableIdKey)

        companion object {
            // Stores the invoice id under the same key the Controller reads at construction, so
            // the two strings must stay the same.
            fun create(invoiceID: String) = Controller(
                    Bundle().apply {
                        putString("arg_document_id", invoiceID)
                    })
        }
    }

    /**
     * Combines the command, state and effect UI contract with page-result delivery for this
     * screen.
     */
    interface ViewModel : UiViewModel<MarkAsPaidCommand, MarkAsPaidState, MarkAsPaidEffect>, PageResultViewModel<Any>

    /**
     * Starts from a default MarkAsPaidState and delegates screen tracking to a
     * SimpleTrackingPresenter under the mark-as-paid screen name.
     */
    class Presenter(
        private val documentId: String
    ) : UiPresenter<MarkAsPaidCommand, MarkAsPaidState, MarkAsPaidEffect, MarkAsPaid.ViewModel>(
        MarkAsPaidState()
    ), TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(ScreenName.MARK_AS_PAID) {

        /**
         * Payment method names from a string array resource; workflow emits them once as
         * PaymentMethods.
         */
        private val paymentMethods: Array<String> by bindArrayString(R.array.invoice_record_transaction_method)

        /**
         * Performs the mark-as-fully-paid call used by markAsPaid.
         */
        private val paymentTransactionPresenter: PaymentTransactionPresenter = PaymentTransactionPresenter(
            getDI().instanceFromType(InvoiceDao::class, null),
            getDI().instanceFromType(SettingsDao::class, null),
            getDI().instanceFromType(FeatureDao::class, null),
            getDI().instanceFromType(ApiManager::class, null)
        )

        private val fetchDocumentWorkflow: FetchDocumentAgent = FetchDocumentAgent(
            getDI().instanceFromType(RxNetwork::class, null),
            getDI().instanceFromType(JobManager::class, null)
        )
        /**
         * Receives the fetchDocumentWorkflow instance built just above, so that field must be
         * initialised first, as the declaration order ensures.
         */
        private val toggleEmailWorkflow: ToggleSendEmailAgent = ToggleSendEmailAgent(
            getDI().instanceFromType(FeatureDao::class, null),
            getDI().instanceFromType(CanvasDao::class, null),
            fetchDocumentWorkflow
        )
        private val sendPreviewEmailWorkflow: SendPreviewEmailAgent = SendPreviewEmailAgent(
            getDI().instanceFromType(FeatureDao::class, null),
            getDI().instanceFromType(ApiManager::class, null),
            getDI().instanceFromType(CanvasDao::class, null),
            getDI().instanceFromType(RxNetwork::class, null),
            getDI().instanceFromType(RxSchedulers::class, null)
        )

        private val invoiceDao: InvoiceDao by getDI().providerDelegate()
        private val settingsDao: SettingsDao by getDI().providerDelegate()
        private val jobManager: JobManager by getDI().providerDelegate()
        private val i2gMoneyBankingDao: I2gMoneyContextDao by getDI().providerDelegate()

        /**
         * Turns a Done or Finish command into a mark-as-fully-paid call with the invoice and view
         * state current at that moment, then exits; only Done is tracked. For example, with
         * sendReceipt true the call gets Receipt.SEND, and with false it gets Receipt.NONE.
         * switchMap drops a request still running when another trigger arrives.
         */
        private fun markAsPaid(
            commands: Observable<MarkAsPaidCommand>,
            document: Observable<Invoice>,
            viewState: Observable<MarkAsPaidState>
        ): Observable<Any> =

            Observable.merge(
                commands.ofType<MarkAsPaidCommand.Done>()
                    .onNextTrack(
                        trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.DONE)
                    ),
                commands.ofType<MarkAsPaidCommand.Finish>()
            )
                .takeLatestFromWaitingFirst(document)
                .withLatestFromWaitingFirst(viewState, toPair())
                .switchMap { (invoice, state) ->
                    paymentTransactionPresenter.markAsFullyPaid(
                        invoice,
                        if (state.sendReceipt) PaymentTransactionPresenter.Receipt.SEND else PaymentTransactionPresenter.Receipt.NONE,
                        state.selectedPaymentMethod,
                        state.note,
                        true
                    )
                }
                .map {
                    // Each item the paid call emits becomes one ContinueExit effect; a call that
                    // emits nothing produces no exit.
                    MarkAsPaidEffect.ContinueExit
                }

        /**
         * Undo leaves the invoice untouched; it only tracks the tap and then exits.
         */
        private fun undoAction(
            commands: Observable<MarkAsPaidCommand>
        ): Observable<Any> =

            commands.ofType<MarkAsPaidCommand.Undo>()
                .onNextTrack(
                    trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.UNDO)
                )
                .map {
                    MarkAsPaidEffect.ContinueExit
                }

        /**
         * Tracks a payment-method pick with the method lowercased as extra data, then emits
         * nothing; the checked option is changed by reducer's PickPaymentMethod branch.
         */
        private fun pickPaymentMethodTracking(
            commands: Observable<MarkAsPaidCommand>
        ): Observable<MarkAsPaidCommand> =
            commands.ofType<MarkAsPaidCommand.PickPaymentMethod>()
                .onNextTrack(
                    trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.TRANSACTION_METHOD),
                    extraDataMapping = { pick ->
                        { this["transaction_method"] = pick.method.lowercase() }
                    }
                )
            .ignore()

        /**
         * Only tracks the note tap; the note text is stored by reducer's UpdateNote branch.
         */
        private fun clickNote(
            commands: Observable<MarkAsPaidCommand>
        ): Observable<MarkAsPaidCommand> =
            commands.ofType<MarkAsPaidCommand.ClickNote>()
                .onNextTrack(
                    trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.TRANSACTION_NOTE)
                )
                .ignore()

        /**
         * Handles a client chosen on another page. Results that pass filterSuccess with 1000 and
         * then filterPresent are assigned to this invoice, an EditDocumentJob is queued once the
         * assignment completes, and the receipt toggle is then recomputed.
         */
        private fun selectClient(
            commands: Observable<MarkAsPaidCommand>,
            receiptSetting: Observable<MarkAsPaidCommand.UpdateReceiptToggle>
        ): Observable<MarkAsPaidCommand> =
            commands.ofType<MarkAsPaidCommand.PageResult>()
                .map { it.result }
                .filterSuccess<String>(1000)
                .filterPresent()
                .flatMap {
                    // doOnComplete runs only when the assignment completes, so a failed assignment
                    // queues no job and emits no Unit, and flatMap lets several assignments
                    // overlap.
                    invoiceDao.assignClient(documentId, it)
                        .async()
                        .doOnComplete {
                            jobManager.addJobInBackground(
                                EditDocumentJob(DocumentType.INVOICE, documentId)
                            )
                        }
                        .onCompleteEmitUnit()
                }
            // Once the client is assigned, the receipt setting is emitted again
            .flatMap { receiptSetting }

        /**
         * Results that pass filterSuccess with 2000 only trigger a recompute of the receipt
         * toggle; nothing is written to the DAO here.
         */
        private fun editClient(
            commands: Observable<MarkAsPaidCommand>,
            receiptSetting: Observable<MarkAsPaidCommand.UpdateReceiptToggle>
        ): Observable<Any> =
            commands.ofType<MarkAsPaidCommand.PageResult>()
                .map { it.result }
                .filterSuccess<Any>(2000)
                .flatMap { receiptSetting }

        /**
         * Requests a preview receipt email for the invoice's outstanding balance, the selected
         * method (an empty string when none is selected) and the current time. switchMap abandons
         * an earlier preview still in flight, and each result becomes a PreviewEmail effect.
         */
        private fun sendPreviewEmail(
            commands: Observable<MarkAsPaidCommand>,
            document: Observable<Invoice>,
            viewState: Observable<MarkAsPaidState>
        ): Observable<Any> =

            commands.ofType<MarkAsPaidCommand.GetPreviewEmail>()
                .onNextTrack(
                    trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.PREVIEW_RECEIPT)
                )
                .takeLatestFromWaitingFirst(document)
                .withLatestFromWaitingFirst(viewState, toPair())
                .switchMap { (invoice, state) ->
                    sendPreviewEmailWorkflow.execute(
                        invoice,
                        PreviewTransaction(
                            null,
                            invoice.calculation.payments.outstandingBalance,
                            state.selectedPaymentMethod ?: "",
                            "",
                            Date()
                        )
                    )
                }
                .map { result ->
                    MarkAsPaidEffect.PreviewEmail(result)
                }

        /**
         * Runs the toggle-email workflow for each switch tap with the latest invoice, pairing the
         * workflow result with the tapped value. For example, tapping ON with any result other
         * than CannotSendEmail stores UpdateReceiptToggle(true).
         */
        private fun toggleSendReceipt(
            commands: Observable<MarkAsPaidCommand>,
            document: Observable<Invoice>,
            viewState: Observable<MarkAsPaidState>
        ): Observable<Any> =

            commands.ofType<MarkAsPaidCommand.SendReceiptToggle>()
                .onNextTrack(
                    trackingActionGenerator = {
                        TrackingAction.ButtonTapped(if (it.value) InputIdentifier.Button.ON else InputIdentifier.Button.OFF)
                    }
                )
                .withLatestFromWaitingFirst(document, toPair())
                .switchMap { (toggle, invoice) ->
                    toggleEmailWorkflow.execute(
                        invoice,
                        toggle.value
                    ).map { result -> result to toggle.value }
                }
                .withLatestFromWaitingFirst(viewState, toPair())
                .flatMap { (resultAndValue, _) ->
                    when (resultAndValue.first) {
                        // CannotSendEmail emits nothing, so the switch keeps its current state. Any
                        // other result stores the value of the tap that started the workflow.
                        ToggleSendEmailResult.CannotSendEmail -> Observable.empty<MarkAsPaidCommand>()
                        else -> Observable.just(
                            MarkAsPaidCommand.UpdateReceiptToggle(resultAndValue.second)
                        )
                    }
                }

        /**
         * Lets upstream side effects such as tracking run and passes on completion and errors, but
         * never any item; the tracking-only streams end with it.
         */
        private fun Observable<out Any>.ignore(): Observable<MarkAsPaidCommand> =
            flatMap { Observable.empty<MarkAsPaidCommand>() }

        /**
         * Builds every stream of the screen from one shared invoice source and one shared settings
         * source. With replay(1) and autoConnect, the DAO is subscribed once, on the first
         * subscriber, and each later subscriber gets the latest cached value first.
         */
        override fun workflow(
            command: Observable<MarkAsPaidCommand>,
            viewState: Observable<MarkAsPaidState>
        ): Observable<Any> =

            invoiceDao.get(documentId)
                .async()
                .takeResults()
                .replay(1)
                .autoConnect()
                .let { document ->

                    val settings = settingsDao.getSettings(true)
                        .async()
                        .replay(1)
                        .autoConnect()

                    // Computes the send-receipt toggle from the first settings result and the
                    // first invoice available when subscribed. Each subscription, here and in
                    // editClient and selectClient, runs this again against the replayed sources,
                    // so a later run uses the most recently replayed invoice.
                    val receiptSetting = settings
                        .takeSingleResult()
                        .zipWith(
                            document.firstOrError()
                        )
                        .map { (settingsResult, invoice) ->
                            MarkAsPaidCommand.UpdateReceiptToggle(
                                SendDocumentPredicate.shouldAutoSend(settingsResult, invoice)
                            )
                        }
                        .toObservable()

                    // mergeArray subscribes to all streams together, so their outputs interleave
                    // in arrival order, and an error in any one of them ends the whole merged
                    // stream.
                    Observable.mergeArray(
                        provideDocumentTrackable(
                            document,
                            settings.takeResults()
                        )
                        .ignore(),
                        Observable.just(
                            MarkAsPaidCommand.PaymentMethods(
                                paymentMethods.asList()
                            )
                        ),
                        document.map {
                            // The balance is sent to the state as money, and it is sent again each
                            // time the DAO emits a changed invoice.
                            it.outstandingBalanceFormatted
                        }
                        .map {
                            MarkAsPaidCommand.Document(
                                it
                            )
                        },
                        receiptSetting,
                        pickPaymentMethodTracking(
                            command
                        ),
                        markAsPaid(
                            command,
                            document,
                            viewState
                        ),
                        undoAction(
                            command
                        ),
                        clickNote(
                            command
                        ),
                        sendPreviewEmail(
                            command,
                            document,
                            viewState
                        ),
                        toggleSendReceipt(
                            command,
                            document,
                            viewState
                        ),
                        editClient(
                            command,
                            receiptSetting
                        ),
                        selectClient(
                            command,
                            receiptSetting
                        )
                    )

                }

        /**
         * Folds one command into the state without side effects; commands not named here, such as
         * Done or ClickNote, return the state unchanged. For example, methods [Cash, Card] with
         * selectedPaymentMethod Card give Cash unchecked and Card checked. PickPaymentMethod(Cash)
         * then checks only Cash, and a method not in the list leaves every option unchecked.
         */
        override fun reducer(
            viewState: MarkAsPaidState,
            command: MarkAsPaidCommand
        ): MarkAsPaidState =

            when (command) {
                is MarkAsPaidCommand.PaymentMethods -> viewState.copy(
                    paymentOptions = command.methods.map { method ->
                        MarkAsPaidItem.PaymentOption(
                            method,
                            viewState.selectedPaymentMethod == method
                        )
                    }
                )
                is MarkAsPaidCommand.UpdateNote -> viewState.copy(
                    note = command.note
                )
                is MarkAsPaidCommand.PickPaymentMethod -> viewState.copy(
                    paymentOptions = viewState.paymentOptions.map { option ->
                        option.copy(
                            checked = option.method == command.method
                        )
                    }
                )
                is MarkAsPaidCommand.UpdateReceiptToggle -> viewState.copy(
                    sendReceipt = command.value
                )
                is MarkAsPaidCommand.Document -> viewState.copy(
                    total = command.total
                )
                else -> viewState
            }

        /**
         * Subscribes the view model's result delivery and adds it to subs, so it is disposed
         * together with the other bindings.
         */
        override fun onPostBind(
            viewModel: MarkAsPaid.ViewModel,
            subs: CompositeDisposable
        ) {
            subs += viewModel.connectResults()
        }

    }
}
