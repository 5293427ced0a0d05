/*
 * Records a payment transaction against one invoice. The Presenter turns the screen's input
 * streams (amount, method, note, date, the receipt toggle and the save and preview clicks) into
 * DAO writes and API calls, and the Controller builds the page and passes the invoice id and
 * editing flag to the Presenter. The invoice and settings are loaded once to fill the fields and
 * set the starting receipt state. Save writes the transaction locally, recalculates the invoice,
 * then calls the API (or stops at once when offline) and goes back. Preview asks the API for a
 * receipt preview built from the current field values.
 */
package com.evmemex.invoice

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.app.databinding.PageInvoiceRecordTransactionBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.LazyInjector
import com.evmemex.document.PaymentReceipts
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.invoice2goplus.R
import com.evmemex.js.calculate
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.request.PreviewTransaction
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.rx.bind
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.onCompleteEmit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.ValidationViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.Pair

object InvoiceRecordTransaction {

    /**
     * Inputs come from the view as Observables and outputs are Consumers the Presenter pushes
     * into; exit, loading, receipt and validation members come from the inherited interfaces.
     */
    interface ViewModel : ConfirmExitViewModel, LoadingViewModel, com.evmemex.ViewModel, PaymentReceiptsViewModel, ValidationViewModel {

        /**
         * Gets the loaded invoice paired with the starting send-receipt flag from
         * InitialObservableReceiptsMapper; since both loads use take(1), it gets at most one value
         * per bind.
         */
        val render: Consumer<Pair<Invoice, Boolean>>

        val saveChanges: Observable<Unit>

        val previewReceipt: Observable<Unit>

        val dateClick: Observable<Unit>

        val methodClick: Observable<Unit>

        val noteClick: Observable<Unit>

        val amount: Observable<Long>

        val method: Observable<String>

        val note: Observable<String>

        val date: Observable<Date>

        /**
         * Each toggle emission is tracked as a SEND_RECEIPT tap and treated as user initiated
         * before SendReceiptFunction sees it.
         */
        val sendReceipt: Observable<Boolean>

        /**
         * Gets Unit whenever the Presenter needs the receipt toggle switched back off.
         */
        val resetReceiptToggle: Consumer<Unit>

    }

    /**
     * isEditingInvoice only picks which DAO backs invoiceDao; everything else in bind is the same
     * for both cases.
     */
    class Presenter(private val invoiceId: String, isEditingInvoice: Boolean) :
            com.evmemex.Presenter<ViewModel>, TrackingPresenter<Document> by SimpleTrackingPresenter(ScreenName.INVOICE_RECORD_TRANSACTION) {

        /**
         * When editing, reads and writes go through EphemeralInvoiceDao, otherwise through
         * InvoiceDao; injection is lazy, so the DAO is fetched on first use in bind.
         */
        private val invoiceDao: InvoiceDao by LazyInjector.instanceFromType<InvoiceDao>(
                if (isEditingInvoice) EphemeralInvoiceDao::class.java else InvoiceDao::class.java)

        private val apiManager: ApiManager by LazyInjector.instance<ApiManager>()

        private val rxNetwork: RxNetwork by LazyInjector.instance<RxNetwork>()

        private val settingsDao: SettingsDao by LazyInjector.instance<SettingsDao>()

        internal val paymentReceipts = PaymentReceipts(screenName)

        /**
         * Save and preview clicks share one stream, and this tag is what the two subscriptions
         * filter on to split them again.
         */
        enum class Action { SAVE, PREVIEW }

        /**
         * Snapshot of the form at the moment of a click; sendReceipt starts as false and is
         * replaced with sendReceipt && hasAccess once the receipt state is joined in.
         */
        data class ViewData(
                val action: Action,
                val amount: Long,
                val method: String,
                val note: String,
                val date: Date,
                val sendReceipt: Boolean
        )

        /**
         * Every subscription goes into subs, so disposing subs stops the whole screen's logic. The
         * chains that end in retry resubscribe after an error instead of dying, which keeps the
         * buttons working after a failure.
         */
        override fun bind(model: ViewModel, subs: CompositeDisposable) {

            val initialObservable =
                    invoiceDao.get(invoiceId)
                            .async()
                            .takeResults()
                            .take(1)
                            .doOnNext(::provideTrackable)
                            .switchMap { invoice ->
                                settingsDao.getSettings()
                                        .async()
                                        .takeResults()
                                        .map(InitialObservableReceiptsMapper(invoice))
                                        .take(1)
                            }
                            .share()

            // emits (sendReceipt, hasReceiptsAccess)
            val sendReceipt =
                    Observable.merge(
                            model.sendReceipt
                                    .onNextTrack(trackingActionGenerator = {
                                        TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_RECEIPT)
                                    })
                                    .map { Pair(it, true) },
                            initialObservable.map { (_, sendReceipt) -> Pair(sendReceipt, false) })
                            .switchMap { (sendReceipt, userInitiated) ->
                                SendReceiptFunction(this).apply(Pair(sendReceipt, userInitiated))
                            }
                            .share()

            /**
             * Runs when receipts are switched on; AddClientAction asks only when the client lacks a name or email.
             * distinctUntilChanged keeps a repeated identical result from reopening the add-client
             * flow. The invoice is read again on each prompt so AddClientAction gets its current state.
             */
            val addClientAction =
                    sendReceipt
                            .distinctUntilChanged()
                            .filter { (sendReceipt, _) -> sendReceipt }
                            .switchMap {
                                // take(1) limits each prompt to a single read, so later invoice
                                // writes do not run AddClientAction again for the same toggle.
                                invoiceDao
                                        .get(invoiceId)
                                        .async()
                                        .take(1)
                            }
                            .takeResults()
                            .switchMap(AddClientAction(model))
                            .share()

            /**
             * Results that pass PresenterAddClientPredicate go to the navigator, and the rest are
             * handled by the reset below; the two predicates divide the same shared stream.
             */
            subs += addClientAction
                    .filter(PresenterAddClientPredicate)
                    .subscribe(PresenterInvoiceNavigator)

            /**
             * The toggle is unchecked when the user declines to add a client, or when the receipt
             * check finds no receipts access.
             */
            subs += Observable.merge(
                    addClientAction.filter(PresenterNotAddClientPredicate),
                    sendReceipt.filter { (_, hasAccess) -> !hasAccess })
                    .map { Unit }
                    .bind(model.resetReceiptToggle)

            /**
             * withLatestFrom emits only on a click, never while typing, and startWith supplies
             * defaults for untouched fields. Example: tapping save before any input gives
             * ViewData(SAVE, 0, "", "", time of bind, false). The Date default is taken when bind
             * runs. A click is dropped if sendReceipt has not emitted yet, because withLatestFrom
             * needs a value from every side. Example: receipt state (true, false) gives
             * sendReceipt = false.
             */
            val source = Observable.merge(
                    model.saveChanges.map { Action.SAVE },
                    model.previewReceipt.map { Action.PREVIEW }
            ).withLatestFrom(
                    model.amount.startWith(0L),
                    model.method.startWith(""),
                    model.note.startWith(""),
                    model.date.startWith(Date())) { action, amount, method, note, date ->
                ViewData(action, amount, method, note, date, false)
            }
                    .withLatestFrom(sendReceipt) { viewData, (sendReceipt, hasAccess) -> viewData.copy(sendReceipt = sendReceipt && hasAccess) }
                    .share()

            /**
             * Save flow: the local add, recalculation and markNotDirty are combined and run off
             * the main thread, then the created id and receipt choice are emitted. Loading is
             * shown, then the API call (delayed two seconds) races an offline check, and take(1)
             * keeps whichever comes first, so one result ends the chain. On success the tap is
             * tracked with send_receipt and PresenterBackConsumer gets whether a receipt was
             * wanted. On error loading is hidden and retry resubscribes from the clicks, so the
             * user can save again.
             */
            source
                    .filter { it.action == Action.SAVE }
                    .map { viewData ->
                        Pair(
                                invoiceDao.addPaymentsTransaction(invoiceId, viewData.amount, viewData.date, viewData.method, viewData.note),
                                if (viewData.sendReceipt) PaymentTransactionPresenter.Receipt.SEND else PaymentTransactionPresenter.Receipt.NONE
                        )
                    }
                    .switchMap { (daoCall, sendPaymentReceipt) ->
                        daoCall
                                .combineWith(invoiceDao.calculate(invoiceId))
                                .combineWith(invoiceDao.markNotDirty(invoiceId))
                                .async()
                                .onCompleteEmit(Pair(daoCall.createdId, sendPaymentReceipt))
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(PresenterShowLoadingConsumer(model))
                    .switchMap { (id, sendPaymentReceipt) ->
                        val wantsSendReceipt = sendPaymentReceipt == PaymentTransactionPresenter.Receipt.SEND
                        // when offline the transaction is kept locally and the flow ends right away
                        Observable.merge(
                                apiManager
                                        .addManualTransaction(id, sendPaymentReceipt)
                                        .delay(2, TimeUnit.SECONDS)
                                        .doOnNext { Log.d("InvoiceRecordTransaction", "Transaction added, sendReceipt=$wantsSendReceipt") }
                                        .doOnError { Log.w("InvoiceRecordTransaction", "Transaction failed, sendReceipt=$wantsSendReceipt", it) },
                                rxNetwork.currentConnection().toObservable().filterNotTrue())
                                .map { wantsSendReceipt }
                    }
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(PresenterHideLoadingConsumer(model))
                    .doOnError(PresenterHideLoadingErrorConsumer(model))
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_TRANSACTION),
                            extraDataMapping = { receiptSent -> { this["send_receipt"] = receiptSent } })
                    .retry()
                    .subscribe(PresenterBackConsumer)
                    .let { subs += it }

            /**
             * Preview uses the invoiceId and the form values but not the local transaction id.
             * flatMap lets repeated taps run at the same time. Failures are logged and retry keeps
             * later taps working, and nothing is shown to the user.
             */
            source
                    .filter { it.action == Action.PREVIEW }
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.SEND_PREVIEW))
                    .flatMap { viewData ->
                        apiManager.sendPaymentReceiptPreview(invoiceId, PreviewTransaction(
                                null,
                                viewData.amount,
                                viewData.method,
                                viewData.note,
                                viewData.date))
                    }
                    .doOnError { Log.w("InvoiceRecordTransaction", "Receipt preview failed", it) }
                    .retry()
                    .subscribe { Log.d("InvoiceRecordTransaction", "Receipt preview sent") }
                    .let { subs += it }

            // initial population of data fields
            subs += initialObservable
                    .bind(model.render)

            /**
             * Method, note and date clicks only record a tracking action; nothing else in bind
             * reacts to them.
             */
            subs += model.methodClick.subscribe {
                trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.TRANSACTION_METHOD))
            }
            subs += model.noteClick.subscribe {
                trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.TRANSACTION_NOTE))
            }
            subs += model.dateClick.subscribe {
                trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.TRANSACTION_DATEPICKER))
            }

            /**
             * Each exit event is tracked and then passed straight to continueExiting, so the
             * Presenter never holds back an exit.
             */
            subs += model.pageExitEvents
                    .onNextTrack(trackingActionGenerator = {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.BACK)
                    })
                    .bind(model.continueExiting)
        }
    }

    /**
     * Keeps its arguments in the Bundle so the page can be rebuilt from them; create is the way to
     * fill that Bundle correctly.
     */
    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageInvoiceRecordTransactionBinding>(bundle) {

        companion object {

            private val ARG_INVOICE_ID = "invoiceId"
            private val ARG_IS_EDITING = "isEditing"

            /**
             * Writes both values under the keys that the presenter property reads back.
             */
            fun create(invoiceId: String, isEditing: Boolean): Controller {
                val args = Bundle()
                args.putString(ARG_INVOICE_ID, invoiceId)
                args.putBoolean(ARG_IS_EDITING, isEditing)
                return Controller(args)
            }
        }

        override fun viewModel(): ViewModel {
            return ControllerViewModel(this)
        }

        override val toolbarTitle by bindString(R.string.toolbar_title_record_transaction)

        override val layoutId = R.layout.page_invoice_record_transaction

        /**
         * Gives the method field dropdown suggestions from a string array resource. It also sets
         * the binding's locale and a starting selectedDate of now, which matches the Presenter's
         * own default date. activity!! throws if the view is created while the controller has no
         * activity.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            dataBinding.method.editText.apply {
                setAdapter(ArrayAdapter.createFromResource(
                        activity!!, R.array.invoice_record_transaction_method, android.R.layout.simple_dropdown_item_1line)
                )
            }

            dataBinding.apply {
                locale = Locales.app

                selectedDate = Date()
            }
        }

        /**
         * Adds the back affordance after the base toolbar setup has run.
         */
        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override val menuResId = R.menu.generic_add

        /**
         * The Presenter is built when the Controller is constructed. A missing invoice id throws
         * at getString!!, while a missing editing flag reads as false, so the plain InvoiceDao is
         * used.
         */
        override val presenter = Presenter(args.getString(ARG_INVOICE_ID)!!, args.getBoolean(ARG_IS_EDITING))
    }
}
