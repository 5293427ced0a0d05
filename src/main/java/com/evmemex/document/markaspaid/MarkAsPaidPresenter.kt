/*
 * Runs the mark-as-paid screen for one invoice: workflow turns the invoice query, the settings
 * query and user commands into one merged stream of MarkAsPaidCommand and MarkAsPaidEffect values,
 * and reducer derives the next MarkAsPaidState from a command. The invoice and settings queries
 * are each replayed and shared, so every branch reads the same latest values from a single query.
 * Done and Finish read the current state to record full payment and then exit, while other
 * branches track taps, send a preview email, toggle receipt sending and reassign the client.
 * onPostBind ties the view model's results to the presenter's subscriptions.
 */
package com.evmemex.document.markaspaid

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
import com.evmemex.invoice2goplus.R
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

interface MarkAsPaid {

/**
 * Bound to one documentId, which every invoice query, client assignment and edit job uses;
 * tracking calls are delegated to a SimpleTrackingPresenter for the MARK_AS_PAID screen.
 */
class Presenter(
    private val documentId: String
) : UiPresenter<MarkAsPaidCommand, MarkAsPaidState, MarkAsPaidEffect, MarkAsPaid.ViewModel>(
    MarkAsPaidState()
), TrackingPresenter<TrackingObject.Document> by SimpleTrackingPresenter(ScreenName.MARK_AS_PAID) {

    /**
     * The order of this resource array becomes the order of paymentOptions in the state, because
     * the PaymentMethods command carries it as a list and reducer maps it in place.
     */
    private val paymentMethods: Array<String> by bindArrayString(R.array.invoice_record_transaction_method)

    /**
     * Built here from DI instances and used only by markAsPaid to record the payment.
     */
    private val paymentTransactionPresenter: PaymentTransactionPresenter = PaymentTransactionPresenter(
        getDI().instanceFromType(InvoiceDao::class, null),
        getDI().instanceFromType(SettingsDao::class, null),
        getDI().instanceFromType(FeatureDao::class, null),
        getDI().instanceFromType(ApiManager::class, null)
    )

    /**
     * Must stay declared before toggleEmailWorkflow, which receives it in its constructor; Kotlin
     * runs property initializers in declaration order, so moving it below would pass null.
     */
    private val fetchDocumentWorkflow: FetchDocumentAgent = FetchDocumentAgent(
        getDI().instanceFromType(RxNetwork::class, null),
        getDI().instanceFromType(JobManager::class, null)
    )
    private val toggleEmailWorkflow: ToggleSendEmailAgent = ToggleSendEmailAgent(
        getDI().instanceFromType(FeatureDao::class, null),
        getDI().instanceFromType(CanvasDao::class, null),
        fetchDocumentWorkflow
    )
    /**
     * Used only by sendPreviewEmail.
     */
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
     * Done is tracked and Finish is not, but both take the same path: each trigger is swapped for
     * the latest invoice, then paired with the current state. For example, with sendReceipt true,
     * method "Cash" and a note, markAsFullyPaid receives the invoice, Receipt.SEND, "Cash", the
     * note and true. switchMap disposes any earlier call still running when a new trigger arrives.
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
                // Every item markAsFullyPaid emits becomes a ContinueExit effect, so if it emits
                // more than once, the exit effect repeats.
                MarkAsPaidEffect.ContinueExit
            }

    /**
     * Undo is tracked and exits at once, without touching the invoice or the payment presenter.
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
     * Only records the tap, with the lowercased method under "transaction_method"; the selection
     * itself is applied by reducer's PickPaymentMethod branch.
     */
    private fun pickPaymentMethodTracking(
        commands: Observable<MarkAsPaidCommand>
    ): Observable<MarkAsPaidCommand> =
        commands.ofType<MarkAsPaidCommand.PickPaymentMethod>()
            .onNextTrack(
                trackingAction = TrackingAction.ButtonTapped(InputIdentifier.Button.TRANSACTION_METHOD),
                extraDataMapping = { pick ->
                    { data -> data["transaction_method"] = pick.method.toLowerCase() }
                }
            )
        .ignore()

    /**
     * Tracking only; the note text reaches the state through reducer's UpdateNote branch.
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
     * Page results that pass filterSuccess(1000) and are present are assigned as the invoice's
     * client. flatMap, unlike switchMap, lets every assignment finish even when another result
     * arrives.
     */
    private fun selectClient(
        commands: Observable<MarkAsPaidCommand>,
        receiptSetting: Observable<MarkAsPaidCommand.UpdateReceiptToggle>
    ): Observable<MarkAsPaidCommand> =
        commands.ofType<MarkAsPaidCommand.PageResult>()
            .map { it.result }
            .filterSuccess(1000)
            .filterPresent()
            .flatMap {
                // The edit job is queued only after the DAO write completes, and not at all if the
                // write fails, because doOnComplete never runs on error; onCompleteEmitUnit turns
                // that completion into one item so the chain goes on.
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
     * Page results that pass filterSuccess(2000) write nothing; they only resubscribe
     * receiptSetting so the toggle is computed again.
     */
    private fun editClient(
        commands: Observable<MarkAsPaidCommand>,
        receiptSetting: Observable<MarkAsPaidCommand.UpdateReceiptToggle>
    ): Observable<Any> =
        commands.ofType<MarkAsPaidCommand.PageResult>()
            .map { it.result }
            .filterSuccess(2000)
            .flatMap { receiptSetting }

    /**
     * The tap is tracked, then swapped for the latest invoice and paired with the state. The
     * preview uses the invoice's outstanding balance, the selected method or an empty string when
     * none is chosen, and the current time; switchMap drops a pending preview when the user taps
     * again.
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
     * Each tap is tracked as ON or OFF, paired with the latest invoice and passed to
     * ToggleSendEmailAgent. Its result is paired with the tapped value. For example, tapping true
     * while sendReceipt is false and getting CannotSendEmail leaves sendReceipt false; switchMap
     * ignores results from an earlier tap once a newer one starts.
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
     * Drops every item but still passes on completion and errors, so side-effect chains such as
     * tracking stay subscribed inside the merge without adding commands.
     */
    private fun Observable<out Any>.ignore(): Observable<MarkAsPaidCommand> =
        flatMap { Observable.empty<MarkAsPaidCommand>() }

    /**
     * replay(1).autoConnect starts the invoice query at the first subscriber and shares it with
     * every branch below, and any later subscriber gets the last invoice straight away. The
     * settings stream is shared the same way.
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

                // Each subscription runs the zip again, and document.firstOrError takes the
                // replayed latest invoice. So when editClient or selectClient resubscribe, the
                // auto-send decision is recomputed against the current invoice, not the first one
                // loaded.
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

                // All branches run together, and their items interleave in the order they are
                // emitted; an error from any branch ends the whole merged stream.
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
                        // Carries the formatted outstanding balance, which reducer stores as
                        // total.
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
     * Commands with no branch here, such as Done, Undo or ClickNote, return the state unchanged.
     * With methods ["Cash", "Check"] and "Check" already selected, PaymentMethods yields Cash
     * unselected and Check selected; with nothing selected, every option is unselected.
     * PickPaymentMethod selects each option whose method equals the picked one exactly and clears
     * the rest, so a name missing from the list leaves none selected.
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
                        selected = option.method == command.method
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
     * Adding the view model's connection to subs means it is disposed together with the
     * presenter's other subscriptions.
     */
    override fun onPostBind(
        viewModel: MarkAsPaid.ViewModel,
        subs: CompositeDisposable
    ) {
        subs += viewModel.connectResults()
    }

}

}
