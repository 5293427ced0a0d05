/*
 * Shows one payment transaction of an invoice and lets the user delete a manual payment, refund a
 * payment, open the transaction's external link, or send or preview a receipt. The Controller
 * packs the ids into its Bundle, builds the Presenter from them, and supplies a ViewModel made of
 * button clicks, lifecycle changes and confirmation dialogs. The Presenter's bind streams the
 * transaction from the DAO into render and turns those inputs into API requests. Each request
 * shows the loading indicator first and hides it on completion or error. A finished delete or
 * refund recalculates the invoice, marks it not dirty and navigates back.
 */
package com.evmemex.invoice

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.ControllerChangeType
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.I2GEnvironment
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PagePaymentTransactionDetailsBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.model.Payable.Payments.Transaction.AvailableAction
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.DefaultPaymentReceiptsViewModel
import com.evmemex.document.PaymentReceipts
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.invoice2goplus.R
import com.evmemex.js.calculate
import com.evmemex.network.ApiManager
import com.evmemex.network.request.toPreviewTransaction
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.Bus.Notification.Event.Snackbar
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toOptional
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object PaymentTransactionDetails {
    /**
     * Inputs are observables of user events and dialog answers, and render is the one output for
     * the transaction; confirmDelete and confirmRefund carry the user's yes or no, and only true
     * answers are acted on.
     */
    interface ViewModel : ErrorViewModel, LoadingViewModel, PaymentReceiptsViewModel {
        val action: Observable<Unit>
        val link: Observable<Unit>
        val backEvent: Observable<Unit>
        val confirmDelete: Observable<Boolean>
        val confirmRefund: Observable<Boolean>
        val sendReceipt: Observable<Unit>

        val render: Consumer<Payable.Payments.Transaction>
        fun showGenericError(): Observable<Unit>
    }

    /**
     * isEditingInvoice is used only to pick which DAO the invoice and transaction are read from.
     */
    class Presenter(
            private val invoiceId: String,
            private val transactionId: String,
            isEditingInvoice: Boolean
    ) : com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<Document> by SimpleTrackingPresenter<Document>(ScreenName.INVOICE_TRANSACTION_INFO) {

        // An invoice being edited lives in the ephemeral store
        private val dao: InvoiceDao by LazyInjector.instanceFromType<InvoiceDao>(
                if (isEditingInvoice) EphemeralInvoiceDao::class.java else InvoiceDao::class.java)
        private val api: ApiManager by LazyInjector.instance<ApiManager>()
        private val env: I2GEnvironment by LazyInjector.instance<I2GEnvironment>()

        /**
         * Receipt handling is tied to this presenter's tracking screen name, so its events are
         * reported under the same screen.
         */
        private val paymentReceipts = PaymentReceipts(screenName)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Stream of the stored transaction that several chains below read: some take its
            // latest value with withLatestFrom, the link chain takes one value, and render
            // receives every update.
            val transactionUpdates = dao.getPaymentsTransaction(transactionId)
                    .async()
                    .takeResults()

           // A tap is paired with the most recent transaction, so taps before the first
           // transaction arrives are dropped; share lets the delete and refund filters use one
           // upstream subscription.
           val selectedTransaction = viewModel.action
                    .withLatestFrom(transactionUpdates) { _, transaction -> transaction }
                    .share()

            // Only the first invoice result is used as the tracking subject; later changes to the
            // invoice are ignored here.
            subs += dao.get(invoiceId)
                    .async()
                    .take(1)
                    .takeResults()
                    .subscribe { provideTrackable(it) }

            // The back event is subscribed only so that it gets tracked; navigation itself happens
            // elsewhere.
            subs += viewModel
                    .backEvent
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                    .subscribe()

            // Runs only for transactions whose available action is DELETE_MANUAL_PAYMENT. The
            // first switchMap waits for the delete confirmation, and a new tap replaces a pending
            // one. The second switchMap drops an unfinished request when another confirmed delete
            // arrives.
            val deleteTransactions = selectedTransaction
                    .filter { it.availableAction == AvailableAction.DELETE_MANUAL_PAYMENT }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.DELETE_PAYMENT))
                    .switchMap { transaction ->
                        viewModel.confirmDelete.filterTrue().map { transaction }
                    }
                    .doOnNext { viewModel.showLoading() }
                    .switchMap { api.deleteManualTransaction(it._id) }

            // Same sequence as the delete chain, but for REFUND transactions, with the refund
            // dialog and the refund endpoint.
            val refundTransaction = selectedTransaction
                    .filter { it.availableAction == AvailableAction.REFUND }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.REFUND_PAYMENT))
                    .switchMap { viewModel.confirmRefund.filterTrue().map { _ -> it } }
                    .doOnNext { viewModel.showLoading() }
                    .switchMap { api.refundTransaction(it._id) }

            // Takes the current transaction once per tap and fetches its details off the main
            // thread. A null transactionId throws, and that error goes through the same path as a
            // failed request: loading is hidden, the generic error dialog is shown and retry
            // resubscribes so later taps still work. The tap is tracked only once the request
            // succeeds.
            subs += viewModel.link
                    .switchMap { transactionUpdates.take(1) }
                    .doOnNext { viewModel.showLoading() }
                    .switchMapSingle { transaction ->
                        api.getTransaction(invoiceId, transaction.transactionId!!)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                    }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.STRIPE_TRANSACTION))
                    .doOnNext { viewModel.hideLoading() }
                    .doOnError { viewModel.hideLoading(); subs += viewModel.showGenericError().subscribe() }
                    .retry()
                    .subscribe {
                        // A missing url becomes an empty deep link rather than skipping the
                        // action.
                        DeepLink(it.url ?: "").executeAction()
                    }


            // Send receipt dialog
            subs += paymentReceipts.bind(viewModel
                    .sendReceipt
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_RECEIPT))
                    .withLatestFrom(transactionUpdates, takeSecond())
                    .map { transaction ->
                         transaction.pPayments?.pDocument?.asInvoice.toOptional()
                    }.filterSome(), viewModel, true, true)
                    .withLatestFrom(transactionUpdates) { (invoice, option), transaction ->
                        Triple(transaction, invoice, option)
                    }
                    .filter { (_, _, option) -> option == PaymentReceipts.ReceiptAction.SEND || option == PaymentReceipts.ReceiptAction.PREVIEW }
                    .doOnNext { viewModel.showLoading() }
                    .switchMap { (transaction, invoice, option) ->
                       when(option) {
                            // Sending needs the invoice's server id. Without it the empty
                            // observable completes at once, so loading is hidden but nothing is
                            // emitted and no success snackbar appears.
                            PaymentReceipts.ReceiptAction.SEND -> invoice.serverId?.let {
                                api.sendPaymentReceipt(transaction.transactionId!!, invoice._id, it)
                            } ?: Observable.empty()
                            // A preview needs no server id; it posts the local invoice id with the
                            // transaction converted to its preview form.
                            PaymentReceipts.ReceiptAction.PREVIEW -> api.sendPaymentReceiptPreview(invoice._id, transaction = transaction.toPreviewTransaction())
                            else -> Observable.empty()
                        }
                        .doOnComplete { viewModel.hideLoading() }
                        .map { option }
                        .doOnError {
                            // The error snackbar text depends on whether a preview or a real send
                            // failed. After it, the error reaches the outer retry, which
                            // resubscribes the whole receipt chain.
                            when(option) {
                                PaymentReceipts.ReceiptAction.PREVIEW -> Bus.Notification.send(Snackbar(message = StringInfo(R.string.transaction_send_preview_receipt_error)))
                                else ->  Bus.Notification.send(Snackbar(message = StringInfo(R.string.transaction_send_receipt_error)))
                            }

                            viewModel.hideLoading()
                        }
                    }.retry()
                    .subscribe {
                        // Each API emission is mapped back to its option, so a success snackbar is
                        // shown for every emitted result, with preview and send worded
                        // differently.
                        when(it) {
                            PaymentReceipts.ReceiptAction.PREVIEW -> Bus.Notification.send(Snackbar(message = StringInfo(R.string.transaction_send_preview_receipt_success)))
                            else ->  Bus.Notification.send(Snackbar(message = StringInfo(R.string.transaction_send_receipt_success)))

                        }
                    }

            // Delete and refund results share one handler. On error, loading is hidden, the
            // generic error dialog is shown and the chain resubscribes. Each success waits 2
            // seconds on the main thread before the steps below run.
            subs += Observable.merge(deleteTransactions, refundTransaction)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { viewModel.hideLoading(); subs += viewModel.showGenericError().subscribe() }
                    .retry()
                    .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        // Recalculation and clearing the dirty flag are combined and started
                        // without being added to subs, so this screen does not wait for them.
                        calculate(dao, invoiceId)
                                .combineWith(dao.markNotDirty(invoiceId))
                                .asyncSubscribe()

                        // Loading is hidden and the page is popped right after that work starts,
                        // not after it finishes.
                        viewModel.hideLoading()
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                    }

            // Every transaction update from the DAO is rendered, including those that follow a
            // delete or refund.
            subs += bind(transactionUpdates, viewModel.render)
        }
    }

    /**
     * Arguments travel only through the Bundle, so the keys written in create must match the keys
     * read when building the presenter.
     */
    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PagePaymentTransactionDetailsBinding>(bundle) {

        companion object {
            fun create(invoiceId: String, transactionId: String, isEditingInvoice: Boolean): Controller {
                return Controller(Bundle().apply {
                    putString("invoiceId", invoiceId)
                    putString("transactionId", transactionId)
                    putBoolean("isEditingInvoice", isEditingInvoice)
                })
            }
        }

        override val layoutId: Int = R.layout.page_payment_transaction_details
        override val toolbarTitle: String by bindString(R.string.invoice_payment_transaction_info_title)

        /**
         * create always stores both ids; a Bundle built some other way without them makes these
         * lookups throw.
         */
        override val presenter: Presenter = Presenter(
                args.getString("invoiceId")!!,
                args.getString("transactionId")!!,
                args.getBoolean("isEditingInvoice")
        )

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Built with activity!!, so it must be created while the controller is attached to an
         * activity; loading, error and receipt behaviour are delegated to shared implementations.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                PaymentReceiptsViewModel by DefaultPaymentReceiptsViewModel(activity!!){

            override val action: Observable<Unit> = dataBinding.buttonAction.clicks()
            override val link: Observable<Unit> = dataBinding.buttonLink.clicks()
            // Emits when this controller starts leaving the stack as a pop, so the presenter can
            // track the back action.
            override val backEvent: Observable<Unit> = changesStart().filter { it == ControllerChangeType.POP_EXIT }.map { Unit }
            override val sendReceipt: Observable<Unit> = dataBinding.sendReceipt.clicks()

            // The presenter subscribes to this only after a delete tap and ignores any answer
            // except true.
            override val confirmDelete: Observable<Boolean> = activity!!.showConfirmationDialog(
                    message = StringInfo(R.string.invoice_payment_transaction_delete_message),
                    positiveButton = StringInfo(R.string.invoice_payment_transaction_delete_confirm),
                    negativeButton = StringInfo(R.string.invoice_payment_transaction_delete_cancel)
            )

            // Works the same as the delete confirmation, with refund wording, and is read only
            // after a refund tap.
            override val confirmRefund: Observable<Boolean> = activity!!.showConfirmationDialog(
                    message = StringInfo(R.string.invoice_payment_transaction_refund_message),
                    positiveButton = StringInfo(R.string.invoice_payment_transaction_refund_confirm),
                    negativeButton = StringInfo(R.string.invoice_payment_transaction_refund_cancel)
            )

            override val render: Consumer<Payable.Payments.Transaction> = RxUi.ui { transaction: Payable.Payments.Transaction ->
                dataBinding.transaction = transaction
                // The receipts feature highlight is set again on every render along with the new
                // transaction.
                dataBinding.paymentReceiptsHighlight = Feature.Name.PAYMENT_RECEIPTS
            }

            // The dialog answer is mapped to Unit because callers only need to know it was shown;
            // the presenter subscribes once for each error it reports.
            override fun showGenericError(): Observable<Unit> {
                return activity!!.showConfirmationDialog(
                        message = StringInfo(com.evmemex.network.R.string.generic_error),
                        positiveButton = StringInfo(R.string.ok)
                ).map { Unit }
            }
        }
    }
}
