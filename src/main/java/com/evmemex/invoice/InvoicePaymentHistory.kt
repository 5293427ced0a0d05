/*
 * Shows one invoice's payment transactions, newest first, and lets the user open a transaction,
 * add a payment or pull to refresh. Controller reads the invoice id and editing flag from its
 * arguments, builds the Presenter, and supplies a ViewModel whose streams come from the layout's
 * views and the list adapter. Presenter.bind queries the invoice once and shares that stream
 * between tracking and rendering. It also wires taps to navigation, to the add-payment dialog flow
 * and to a background invoice fetch, and adds each subscription to the CompositeDisposable it is
 * given.
 */
package com.evmemex.invoice

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.ControllerChangeType
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.Locales
import com.evmemex.PageResultViewModel
import com.evmemex.RefreshViewModel
import com.evmemex.app.databinding.ListItemInvoicePaymentTransactionBinding
import com.evmemex.app.databinding.PageInvoicePaymentHistoryBinding
import com.evmemex.bindRefreshes
import com.evmemex.bindString
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.job.GetInvoiceJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.network.ApiManager
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.PaymentOptionsDialogViewModel
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.payments.SimplePaymentOptionsDialogViewModel
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.daoGetItemId
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object InvoicePaymentHistory {
    interface ViewModel :
        RefreshViewModel,
        PageResultViewModel<Any>,
        AdapterViewModel<Payable.Payments.Transaction, ListItemInvoicePaymentTransactionBinding>,
        ErrorViewModel,
        PaymentOptionsDialogViewModel {

        /**
         * Receives the whole sorted list each time the invoice emits, not single changes.
         */
        val render: Consumer<List<Payable.Payments.Transaction>>

        /**
         * Emits the tapped row's transaction, which Presenter turns into navigation to that
         * transaction's details page.
         */
        val selectTransaction: Observable<Payable.Payments.Transaction>
        val backEvent: Observable<Unit>

        /**
         * Each emission starts the add-payment dialog flow in PaymentTransactionPresenter.
         */
        val recordTransaction: Observable<Unit>
    }

    /**
     * isEditingInvoice both picks the DAO and is passed on to the dialog flow and the details
     * page, so all of them work on the same store of the invoice.
     */
    class Presenter(private val invoiceId: String, private val isEditingInvoice: Boolean): com.evmemex.Presenter<ViewModel>, TrackingPresenter<Document> by SimpleTrackingPresenter(ScreenName.INVOICE_PAYMENT_HISTORY) {
        // An invoice being edited is read from the ephemeral store instead of the persisted one
        private val dao: InvoiceDao by LazyInjector.instanceFromType<InvoiceDao>(if (isEditingInvoice) EphemeralInvoiceDao::class.java else InvoiceDao::class.java)

        private val settingsDao: SettingsDao by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()

        /**
         * Reading the delegated dao here resolves the chosen DAO while the Presenter is being
         * constructed, and the helper gets that same instance.
         */
        private val paymentTransactionPresenter = PaymentTransactionPresenter(dao, settingsDao, featureDao, apiManager)

        override fun bind(model: ViewModel, subs: CompositeDisposable) {

            // share() lets the tracking subscription and the render mapping below reuse one
            // upstream query instead of starting two.
            val invoice = dao.get(invoiceId)
                    .async()
                    .takeResults()
                    .share()

            // Every invoice emission replaces the document attached to tracking events.
            subs += invoice.subscribe {
                provideTrackable(it)
            }

            // The tap is tracked before the flow runs, and the id the dialog returns is then
            // mapped to its own tracking action.
            subs += paymentTransactionPresenter.bindPaymentTransactionDialog(
                    invoiceId = invoiceId,
                    isEditingInvoice = isEditingInvoice,
                    source = model.recordTransaction.onNextTrack(TrackingAction.ButtonTapped(Button.ADD_PAYMENT)),
                    // -1 is emitted when the options dialog is dismissed without a choice
                    dialog = { options, lockedIds -> model.showAddPaymentOptionsDialog(options, lockedIds).defaultIfEmpty(-1) },
                    tracking = {
                        when(it) {
                            -1 -> this.trackAction(TrackingAction.ButtonTapped(Button.CANCEL_ADD_PAYMENT))
                            // Ids not listed in this when match no branch, so they are simply not
                            // tracked.
                            R.id.menu_record_transaction -> this.trackAction(TrackingAction.ButtonTapped(Button.RECORD_TRANSACTION))
                            R.id.menu_charge_card -> this.trackAction(TrackingAction.ButtonTapped(Button.CHARGE_CARD))
                            R.id.menu_mark_fully_paid -> this.trackAction(TrackingAction.ButtonTapped(Button.MARK_FULLY_PAID))
                        }
                    },
                    true,
                    false,
                    false,
                    screenName
            ).subscribe()

            // Navigation carries the invoice id, the transaction's _id and the editing flag, so
            // the details page reads from the same store.
            subs += model.selectTransaction.onNextTrack(TrackingAction.ButtonTapped(Button.TRANSACTION)).subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(PaymentTransactionDetails.Controller.create(invoiceId, it._id, isEditingInvoice)))
            }

            // Each refresh queues a GetInvoiceJob in the background; onTerminateEmitUnit is given
            // model.errorUi when the job's stream terminates.
            subs += model.bindRefreshes {
                jobManager.addRxJobInBackground(GetInvoiceJob(invoiceId))
                        .onTerminateEmitUnit(model.errorUi)
            }

            // Subscribed only so the back press is tracked; leaving the page is not done here.
            subs += model.backEvent.onNextTrack(TrackingAction.ButtonTapped(Button.BACK)).subscribe()

            // Null payments or null transactions render as an empty list. Sorting is by
            // datetime.time descending, so times 100, 300, 200 show as 300, 200, 100.
            subs += invoice.map { it.payments?.transactions.orEmpty().sortedByDescending { it.datetime.time } } bind model.render

            // Must run inside bind so the view holder subscriptions share subs and are disposed
            // with the rest.
            model.bindViewHolders(subs)
            subs += model.connectResults()
        }
    }

    class Controller(args: Bundle): BaseDataBindingController<ViewModel, PageInvoicePaymentHistoryBinding>(args) {
        companion object {
            /**
             * Bundle keys shared by create and the presenter property, so the names written and
             * read always match.
             */
            private val ARG_INVOICE_ID = "invoiceId"
            private val ARG_IS_EDITING_INVOICE = "isEditingInvoice"

            fun create(invoiceId: String, isEditingInvoice: Boolean) = Controller(Bundle().apply {
                putString(ARG_INVOICE_ID, invoiceId)
                putBoolean(ARG_IS_EDITING_INVOICE, isEditingInvoice)
            })
        }

        override val layoutId: Int = R.layout.page_invoice_payment_history
        /**
         * A Bundle without an invoice id throws here because of the !!, while a missing editing
         * flag reads as false.
         */
        override val presenter: Presenter = Presenter(args.getString(ARG_INVOICE_ID)!!, args.getBoolean(ARG_IS_EDITING_INVOICE))
        override val toolbarTitle: String by bindString(R.string.invoice_payment_history_title)

        val adapter = RxDataAdapter<Payable.Payments.Transaction, ListItemInvoicePaymentTransactionBinding>(R.layout.list_item_invoice_payment_transaction, daoGetItemId)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // Attached in onPostCreateView because dataBinding.list exists only once the view has
            // been created.
            adapter.attach(this, dataBinding.list)
        }


        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Each interface is delegated to a ready-made implementation, and only the page-specific
         * streams are written out below.
         */
        override fun viewModel(): ViewModel {
            return object : ViewModel,
                RefreshViewModel by SimpleRefreshViewModel(dataBinding.swipeRefresh),
                PageResultViewModel<Any> by SimplePageResultViewModel(),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE,
                AdapterViewModel<Payable.Payments.Transaction, ListItemInvoicePaymentTransactionBinding> by SimpleAdapterViewModel(adapter, { item ->
                    transaction = item.item
                    locale = Locales.app
                }),
                PaymentOptionsDialogViewModel by SimplePaymentOptionsDialogViewModel(activity!!) {
                override val recordTransaction: Observable<Unit> = dataBinding.create.clicks()
                override val selectTransaction: Observable<Payable.Payments.Transaction> = adapter.itemClicks()
                // Only a POP_EXIT change counts as leaving by back; the change type is mapped to
                // Unit.
                override val backEvent: Observable<Unit> = changesStart().filter { it == ControllerChangeType.POP_EXIT }.map { }
                // Each render replaces the adapter's data with the new list.
                override val render: Consumer<List<Payable.Payments.Transaction>> = RxUi.ui { adapter.updateData(it) }
            }
        }
    }
}
