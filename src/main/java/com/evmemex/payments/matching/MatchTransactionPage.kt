/*
 * Shows one unmatched bank transaction beside an invoice the user picks, and sends a request to
 * match the two. The Presenter combines three inputs into one replayed ViewState stream: the
 * loaded transaction, the invoice chosen through page results and the overpayment checkbox. The
 * Controller's view model renders each state and supplies the button, checkbox and picker inputs.
 * Tapping mark as paid takes the latest state, posts the match on the io scheduler and shows
 * loading, success or error sheets on the main thread. If a match is cut off while the view is
 * away, the next bind settles it by checking whether the transaction can still be found.
 */
package com.evmemex.payments.matching

import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageMatchPaymentBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.UnmatchedTransactionDao
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.docNumberLabel
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.MatchTransactionRequest
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.unmatched.UnmatchedPaymentsList
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.mapNotNull
import com.evmemex.rx.takeSecond
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.rx.withLog
import com.evmemex.span.ForegroundColorAttrSpan
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.InputIdentifier.Dialog.Identifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.toTrackingObject
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.BottomSheetLoadingViewModel
import com.evmemex.uipattern.ContextualLoadingViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.toggleChanged
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

interface MatchTransactionPage {
    /**
     * The Controller keeps one Presenter, so markAsPaidPaused and invoiceId survive from one bind
     * call to the next, while every stream is rebuilt on each bind.
     */
    class Presenter(private val unmatchedTransactionId: String) :
        com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject> by SimpleTrackingPresenter<TrackingObject>(ScreenName.MATCH_TRANSACTION) {
        private val dao by LazyInjector.instance<UnmatchedTransactionDao>()
        private val invoiceDao by LazyInjector.instance<InvoiceDao>()
        private val apiManager by LazyInjector.instance<ApiManager>()

        // controls state restoration handling - giving the presenter a notion that the mark as paid button was pressed
        // and a success or error dialog should appear once the view restores to its foreground state
        private var markAsPaidPaused = false

        // last selected invoice, reloaded when no new page result arrives
        private var invoiceId: String? = null

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            // Replayed so the state fold, both resume subscribers and the picker share one
            // database query, and a late subscriber still gets the latest result. Nothing is
            // emitted until connect is called at the end of bind.
            val unmatchedTransactions = dao
                .get(unmatchedTransactionId).async()
                .doOnNext { result ->
                    // updates the page tracking object with the loaded transaction
                    if (result.found()) result.result?.let { provideTrackable((it).toTrackingObject()) } }
                .replay(1)

            // switchIfEmpty only fires when the page-result stream completes without a non-null
            // id. The remembered invoiceId is then used, and Maybe.fromCallable yields nothing if
            // that is null too. switchMap drops the lookup for an earlier invoice as soon as a
            // newer id arrives.
            val selectedInvoice = viewModel.pageResults
                .withLog("MatchTransaction", "Page Results")
                .mapNotNull { it.data }.doOnNext { invoiceId = it }
                .switchIfEmpty(Maybe.fromCallable{invoiceId}.toObservable())
                .switchMap { invoiceDao.getByServerKey(it).async().takeResults() }

            // applyEvent folds each event into the previous ViewState, starting from an empty one,
            // so scan emits that empty state first. replay keeps the newest state for markAsPaid
            // and the resume path.
            val states = unmatchedTransactions.map<Event> { Event.UpdateTransaction(it.result) }
                .mergeWith(selectedInvoice.map { Event.InvoiceSelected(it) })
                .mergeWith(viewModel.applyOverpayments.onNextTrack(trackingActionGenerator = {
                    TrackingAction.ButtonTapped(Button.APPLY_OVERPAYMENT)
                }))
                .withLog("MatchTransaction", "Events")
                .scan(ViewState(), ::applyEvent)
                .replay(1)

            // Taps are dropped until the chosen invoice has a serverId. Without the overpayment
            // box, the amount sent is the smaller of the two: a 15000 transaction against a 10000
            // balance sends 10000, or 15000 with the box ticked, and 5000 against 10000 sends
            // 5000. The full unmatched amount is always sent as the last field.
            subs += viewModel.markAsPaid.withLatestFrom(states, takeSecond())
                .filter { it.selectedInvoice?.serverId != null }
                .onNextTrack(trackingActionGenerator = { TrackingAction.ButtonTapped(Button.MARK_AS_PAID) })
                .switchMap { state ->
                    val amount = if (state.applyOverpayment) state.unmatchedAmount else minOf(state.invoiceAmount, state.unmatchedAmount)
                    // The sheet uses the titles of the state captured at tap time, even if the
                    // state changes while the request runs.
                    showContextualLoading(viewModel, state.loadingTitle, state.loadingSubtitle)

                    // The non-null assertions depend on the serverId filter and on a transaction
                    // having loaded. An error from the request shows the failure dialog through
                    // subs and then reaches retry, which resubscribes to markAsPaid so later taps
                    // still work.
                    apiManager.matchTransaction(state.selectedTransaction?.transactionGuid!!,
                                               MatchTransactionRequest(state.selectedInvoice?._id!!,
                                                                       state.selectedInvoice?.serverId!!,
                                                                       state.selectedInvoice?.revisionId!!,
                                                                       amount,
                                                                       state.unmatchedAmount))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .flatMapObservable { showSuccessMessage(viewModel) }
                                                .doOnError { subs += showErrorMessage(viewModel, it).subscribe() }
                                                .doOnDispose {
                                                    // The flag is set only when an unfinished request is
                                                    // disposed, either because this bind's subs are
                                                    // disposed or because a newer tap replaces it
                                                    // through switchMap. A request that already
                                                    // succeeded or failed does not set it.
                                                    markAsPaidPaused = true
                                                    // Closes the sheet so it does not stay on screen
                                                    // after the request is abandoned.
                                                    viewModel.hideLoading()
                                                }
                }.withLog("MatchTransaction", "Matching Transaction")
                .retry()
                .subscribe { }

            // handle resume case - show the outcome of a match that was interrupted while the view was away
            if (markAsPaidPaused) {
                // Cleared at once so that only the first bind after an interruption replays an
                // outcome.
                markAsPaidPaused = false

                // A transaction that is still found is treated as not matched, so the failure
                // dialog is shown. The IllegalStateException only fills the cause argument, which
                // the Controller's showError does not read.
                subs += unmatchedTransactions
                    .filter {
                        it.found()
                    }
                    .withLatestFromWaitingFirst(states, takeSecond())
                    .doOnNext { showContextualLoading(viewModel, it.loadingTitle, it.loadingSubtitle) }
                    .switchMap { showErrorMessage(viewModel, IllegalStateException()) }
                    .subscribe()

                // A transaction that can no longer be found is taken as matched, so the success
                // message is shown instead.
                subs += unmatchedTransactions
                    .filter {
                        !it.found()
                    }
                    .withLatestFromWaitingFirst(states, takeSecond())
                    .doOnNext { showContextualLoading(viewModel, it.loadingTitle, it.loadingSubtitle) }
                    .switchMap { showSuccessMessage(viewModel) }
                    .subscribe { }
            }

            // Pushes every folded state to the view, including the initial empty one.
            subs += states.bind(viewModel.updateState)
            // Taps wait until a transaction result has loaded, then the latest loaded transaction
            // is handed to OpenInvoicePicker.
            subs += viewModel.selectInvoice
                    .withLatestFromWaitingFirst(unmatchedTransactions.takeResults(), takeSecond())
                    .onNextTrack(trackingAction = TrackingAction.ButtonTapped(Button.SELECT_UNPAID_INVOICE))
                    .subscribe { OpenInvoicePicker(it) }

            // connect once every subscriber is attached
            subs += states.connect()
            // Starts the database query only after the state fold, both resume subscribers and the
            // picker subscriber are attached.
            subs += unmatchedTransactions.connect()
            subs += viewModel.connectResults()
        }

        /**
         * Choosing a new transaction or invoice always resets applyOverpayment to false, so an
         * overpayment chosen for one invoice never carries over to the next. Only ApplyOverpayment
         * sets it, from the checkbox value.
         */
        internal fun applyEvent(old: MatchTransactionPage.ViewState, event: MatchTransactionPage.Event): MatchTransactionPage.ViewState = when(event) {
            is MatchTransactionPage.Event.UpdateTransaction -> old.copy(selectedTransaction = event.transaction, applyOverpayment = false)
            is MatchTransactionPage.Event.InvoiceSelected -> old.copy(selectedInvoice = event.invoice, applyOverpayment = false)
            is MatchTransactionPage.Event.ApplyOverpayment -> old.copy(applyOverpayment = event.checked)
        }
        private fun showContextualLoading(viewModel: ViewModel, title: CharSequence?, subtitle: CharSequence?) {
            viewModel.showLoading(ContextualLoadingViewModel.Params(title = title, subtitle = subtitle))
        }
        /**
         * The returned Observable comes from showSuccess. Both the match chain and the resume path
         * switch to it after a success.
         */
        internal fun showSuccessMessage(viewModel: MatchTransactionPage.ViewModel): Observable<Unit> {
            return viewModel.showSuccess(ContextualLoadingViewModel.Params(title = StringInfo(R.string.ach_credit_successfully_matched)))
        }
        /**
         * A tap on the dialog's OK button is recorded as a Button.OK action on the
         * BANK_TRANSFER_MATCH_FAILED dialog object.
         */
        internal fun showErrorMessage(viewModel: MatchTransactionPage.ViewModel, error: Throwable): Observable<Unit> {
            // the error dialog is tracked through its own tracking presenter
            return viewModel.showError(error)
                    .trackDialogActions(errorDialogTrackingPresenter,
                            TrackingObject.Dialog(Identifier.BANK_TRANSFER_MATCH_FAILED),
                            trackingElementAction = { TrackingAction.ButtonTapped(Button.OK) })
        }

        /**
         * Uses the same screen name as the page presenter, with false as the second argument. As a
         * property it is created with the Presenter, so it already exists when bind calls
         * showErrorMessage.
         */
        private val errorDialogTrackingPresenter: TrackingPresenter<TrackingObject.Dialog> =
                SimpleTrackingPresenter<TrackingObject.Dialog>(ScreenName.MATCH_TRANSACTION, false)
    }

    /**
     * Every label and amount below is computed on read from these three fields, so a copy made in
     * applyEvent is enough to change the whole screen.
     */
    data class ViewState(
        val selectedTransaction: UnmatchedTransaction? = null,
        val selectedInvoice: Invoice? = null,
        val applyOverpayment: Boolean = false
    ) {

        /**
         * When the amounts are equal, the left-to-match label is used.
         */
        val subtotalLabel: CharSequence
            get() = if (unmatchedAmount < invoiceAmount) {
                StringInfo(R.string.ach_credit_amount_left_invoice)
            } else {
                StringInfo(R.string.ach_credit_amount_left_to_match)
            }

        /**
         * For example, 15000 unmatched against a 10000 balance gives 5000, or 0 once the
         * overpayment is applied. 5000 against 10000 also gives 5000.
         */
        val subtotal: Long
            get() = if (!showOverpaidLabel) {
                abs(unmatchedAmount - invoiceAmount)
            } else {
                0L
            }

        /**
         * A missing transaction counts as 0.
         */
        val unmatchedAmount: Long
            get() = selectedTransaction?.unmatchedAmount ?: 0

        /**
         * No invoice, or a missing calculation, payments or balance on it, counts as 0. So before
         * an invoice is picked, any positive transaction amount compares as larger.
         */
        val invoiceAmount: Long
            get() = selectedInvoice?.calculation?.payments?.outstandingBalance ?: 0

        /**
         * Requires a chosen invoice, so a transaction on its own never offers overpayment even
         * though invoiceAmount is then 0.
         */
        val showOverpayment: Boolean
            get() = selectedInvoice != null && invoiceAmount < unmatchedAmount

        /**
         * The overpaid label needs both a real overpayment and the ticked box. A ticked box on an
         * exact or partial match shows nothing.
         */
        val showOverpaidLabel: Boolean
            get() = showOverpayment && applyOverpayment

        /**
         * Before an invoice is picked, invoiceAmount is 0, so a transaction with any amount of
         * zero or more shows mark as paid.
         */
        val ctaTitle: CharSequence
            get() = if (unmatchedAmount >= invoiceAmount) {
                StringInfo(R.string.ach_credit_mark_as_paid)
            } else {
                StringInfo(R.string.ach_credit_apply_payment)
            }

        /**
         * Chosen by comparing the amounts: more than the balance gives the overpayment title,
         * equal gives the exact title and less gives the partial title. Each is filled with the
         * invoice's document number label.
         */
        val loadingTitle: CharSequence?
            get() {
                val subtotalLabel: CharSequence?
                when {
                    unmatchedAmount > invoiceAmount -> {
                        subtotalLabel =
                            StringInfo(
                                R.string.ach_credit_match_payment_invoice_overpayment_title,
                                selectedInvoice.docNumberLabel
                            )
                    }
                    unmatchedAmount == invoiceAmount -> {
                        subtotalLabel =
                            StringInfo(
                                R.string.ach_credit_match_payment_invoice_exact_title,
                                selectedInvoice.docNumberLabel
                            )
                    }
                    unmatchedAmount < invoiceAmount -> {
                        subtotalLabel =
                            StringInfo(
                                R.string.ach_credit_match_payment_invoice_partial_title,
                                selectedInvoice.docNumberLabel
                            )
                    }
                    else -> {
                        subtotalLabel = null
                    }
                }
                return subtotalLabel
            }

        /**
         * Amounts are formatted in the invoice's currency code. For example, 15000 against 10000
         * without the box names the 5000 left over, and 5000 against 10000 names the 5000 still
         * owed. A ticked overpayment or an exact match gives no subtitle.
         */
        val loadingSubtitle: CharSequence?
            get() {
                val subtotalLabel = when {
                    unmatchedAmount > invoiceAmount && !applyOverpayment -> {
                        StringInfo(
                            R.string.ach_credit_match_payment_invoice_payment_left_subtitle,
                            (unmatchedAmount - invoiceAmount)
                                .displayTextAsMoney(
                                    selectedInvoice?.content?.settings?.currencyCode
                                )
                        )
                    }
                    unmatchedAmount < invoiceAmount -> {
                        StringInfo(
                            R.string.ach_credit_match_payment_invoice_partial_subtitle,
                            (invoiceAmount - unmatchedAmount)
                                .displayTextAsMoney(
                                    selectedInvoice?.content?.settings?.currencyCode
                                )
                        )
                    }
                    unmatchedAmount > invoiceAmount && applyOverpayment -> {
                        null
                    }
                    unmatchedAmount == invoiceAmount -> {
                        null
                    }
                    else -> null
                }
                return subtotalLabel
            }

    }

    /**
     * Reads the transaction id from its arguments, builds one Presenter for it and supplies a view
     * model that drives PageMatchPaymentBinding.
     */
    class Controller(bundle: Bundle? = null) : BaseDataBindingController<ViewModel, PageMatchPaymentBinding>(bundle) {
        /**
         * Falls back to an empty id when the argument is absent. create writes this same key.
         */
        private val transactionId = args.getString(".unmatched_transaction_id", "")

        override val layoutId: Int
            get() = R.layout.page_match_payment

        override val presenter: Presenter = Presenter(transactionId)

        private val toolbarTitleBinder = bindString(R.string.ach_credit_match_transaction_title)

        override val toolbarTitle: String by toolbarTitleBinder

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Takes page results, loading sheets and error handling from delegates, and adds only this
         * page's inputs, state rendering and dialog.
         */
        override fun viewModel(): ViewModel = object : ViewModel, PageResultViewModel<String> by SimplePageResultViewModel(), ContextualLoadingViewModel by BottomSheetLoadingViewModel(activity!!), ErrorViewModel by SimpleErrorViewModel.INSTANCE {
            private val binding: PageMatchPaymentBinding
                get() = dataBinding

            // Runs on each ViewState. The payment row is redrawn only when a transaction is
            // present, and the select-invoice prompt and the chosen invoice row are always shown
            // as opposites.
            override val updateState = RxUi.ui<ViewState> {
                it.selectedTransaction?.let {
                    UnmatchedPaymentsList.renderUnmatchedPaymentRow(binding.selectedPayment, it)
                }

                binding.selectUnpaidInvoice.root.isVisible = it.selectedInvoice == null

                if (it.selectedInvoice == null) {
                    binding.selectedInvoice.root.isVisible = false
                    binding.selectedInvoiceDivider.isVisible = false
                } else {
                    binding.selectedInvoice.root.isVisible = true
                    binding.selectedInvoiceDivider.isVisible = true

                    renderRowAndHideExtras(it)

                    // The label shows the excess, formatted in the invoice's currency. For
                    // example, 15000 against a 10000 balance shows 5000.
                    if (it.showOverpaidLabel) {
                        binding.selectedInvoice.commonItemDocument.additionalStatus.isVisible = true
                        binding.selectedInvoice.commonItemDocument.additionalStatus.text = overpaidLabel(displayTextAsMoney(it.unmatchedAmount - it.invoiceAmount, it.selectedInvoice.content.settings.currencyCode))
                    } else {
                        binding.selectedInvoice.commonItemDocument.additionalStatus.isVisible = false
                    }
                }

                this@Controller.dataBinding.setState(it)
            }

            // The selected invoice row only shows its basic details, without status or icons
            private fun renderRowAndHideExtras(state: ViewState) {
                // Draws the row through the shared document renderer with an empty map and false.
                // It then hides the status lozenge and both icons that the shared row can show.
                BaseDocumentListPresenter.renderRow(binding.selectedInvoice, state.selectedInvoice!!, mapOf(), false)
                binding.selectedInvoice.commonItemDocument.statusLozenge.isVisible = false
                binding.selectedInvoice.commonItemDocument.iconRecurring.isVisible = false
                binding.selectedInvoice.commonItemDocument.iconPrint.isVisible = false
            }

            // Ignores cause and always shows the same failure title, retry message and OK button.
            // The dialog result is mapped to Unit so the presenter can switch to it.
            override fun showError(cause: Throwable): Observable<Unit> =
                    showConfirmationDialog(context = activity!!, title = StringInfo(R.string.ach_credit_match_failed), message = StringInfo(R.string.ach_credit_match_failed_retry_message), positive = StringInfo(R.string.ok))
                            .map { Unit }

            // Taps on either the empty prompt or the already chosen invoice row emit
            // selectInvoice, so the invoice can be changed after picking.
            override val selectInvoice: Observable<Unit> = binding.selectUnpaidInvoice.root.clicks()
                    .mergeWith(binding.selectedInvoice.root.clicks())

            // Each checkbox change becomes an ApplyOverpayment event, which the presenter merges
            // into its state fold.
            override val applyOverpayments: Observable<Event> = binding.checkApplyOverpayment.checkbox.toggleChanged()
                    .map<Event> { Event.ApplyOverpayment(it) }
            override val markAsPaid: Observable<Unit> = binding.markPaid.clicks()

            private fun overpaidLabel(amountFormatted: String) =
                    SpannableString(StringInfo(R.string.ach_credit_match_payment_invoice_overpayment_status_label, amountFormatted))
                            .apply {
                                // Tints the whole label, from index 0 to its length, with the
                                // theme's tertiaryActionColor attribute.
                                setSpan(ForegroundColorAttrSpan(activity!!, com.evmemex.network.R.attr.tertiaryActionColor), 0, length, 0)
                            }
        }

        companion object {
            /**
             * Stores the transaction's _id under the same key the Controller reads back into
             * transactionId.
             */
            fun create(transaction: UnmatchedTransaction) = Controller(Bundle().apply {
                putString(".unmatched_transaction_id", transaction._id)
            })
        }
    }

    /**
     * The inputs that applyEvent folds into ViewState. UpdateTransaction accepts null, which
     * clears the shown transaction.
     */
    sealed class Event {
        data class UpdateTransaction(val transaction: UnmatchedTransaction?) : Event()
        data class InvoiceSelected(val invoice: Invoice) : Event()
        data class ApplyOverpayment(val checked: Boolean) : Event()
    }

    /**
     * The contract between Presenter and Controller: three input streams, one state consumer and
     * an error dialog, on top of page results and contextual loading.
     */
    interface ViewModel :
        com.evmemex.ViewModel,
        com.evmemex.PageResultViewModel<kotlin.String>,
        com.evmemex.uipattern.ContextualLoadingViewModel,
        com.evmemex.ErrorViewModel {

        // INPUTS

        val applyOverpayments: Observable<MatchTransactionPage.Event>
        val markAsPaid: Observable<kotlin.Unit>
        val selectInvoice: Observable<kotlin.Unit>

        // OUTPUTS

        val updateState: Consumer<MatchTransactionPage.ViewState>

        // OVERRIDDEN

        fun showError(cause: kotlin.Throwable): Observable<kotlin.Unit>

    }
}
