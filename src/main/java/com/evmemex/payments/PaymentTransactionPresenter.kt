/*
 * Turns payment menu selections into navigation and marks invoices as fully paid. Both bind
 * methods produce a stream of (menu item id, invoice) pairs and pass it to bindAction, which
 * splits it by id and sends a GoTo event on the navigation bus for each handled choice.
 * bindPaymentTransactionDialog first builds the list of offered actions from the invoice, settings
 * and payment-transaction features, and opens the dialog only when there is more than one choice.
 * markAsFullyPaid queues payment transactions, recalculations, deposit snippet updates and
 * markNotDirty calls, runs them together, and then reports each created transaction to the server.
 */
package com.evmemex.payments

import com.evmemex.StringInfo
import com.evmemex.canvas.KnownCanvases
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.hasDeposit
import com.evmemex.datastore.model.hasNoTransactions
import com.evmemex.datastore.model.hasOutstandingBalance
import com.evmemex.datastore.model.hasReadAccess
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.transactionsLimitReached
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.datastore.merge
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.generated.chargeCardInApp
import com.evmemex.deeplink.generated.depositsOnInvoice
import com.evmemex.deeplink.generated.verifyAccount
import com.evmemex.di.providerDelegate
import com.evmemex.document.markaspaid.MarkAsPaid
import com.evmemex.home.insights.feature.data.InsightsEvent
import com.evmemex.invoice.InvoiceChargeCard
import com.evmemex.invoice.InvoicePaymentHistory
import com.evmemex.invoice.InvoiceRecordTransaction
import com.evmemex.invoice2goplus.R
import com.evmemex.js.JS
import com.evmemex.js.calculate
import com.evmemex.network.ApiManager
import com.evmemex.page.CanvasInterstitial
import com.evmemex.rx.Bus
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.Quad
import com.evmemex.rx.filterFirst
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.toPair
import com.evmemex.rx.toQuad
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.ScreenName
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.concurrent.Callable

class PaymentTransactionPresenter(private val invoiceDao: InvoiceDao,
                                  private val settingsDao: SettingsDao,
                                  private val featureDao: FeatureDao,
                                  private val apiManager: ApiManager) {
    companion object {}

    /**
     * Passed to apiManager.addManualTransaction for each created transaction; only SEND, together
     * with notifyUser, triggers the success snackbar.
     */
    enum class Receipt {
        SEND, PREVIEW, NONE
    }

    /**
     * The defaults are what the bulk markAsFullyPaid overload uses, so bulk marks carry no method
     * detail, note, receipt or notification.
     */
    private data class MarkAsPaidInvoice(
            val invoice: Invoice,
            val methodDetail: String? = null,
            val note: String? = null,
            val receipt: Receipt = Receipt.NONE,
            val notifyUser: Boolean = false)

    fun bindPaymentTransaction(
        invoiceId: String,
        isEditingInvoice: Boolean,
        source: Observable<Int>,
        screenSource: ScreenName?
    ) =
        invoiceId.run {
            /**
             * Each id emitted by source is paired with the latest invoice for invoiceId. share()
             * lets the five filtered branches in bindAction use one upstream subscription instead
             * of one each.
             */
            source.withLatestFromWaitingFirst(invoiceDao.get(this).async().takeResults(), toPair()).share()
                    .bindAction(invoiceId, isEditingInvoice, screenSource)
        }

    fun bindPaymentTransactionDialog(
        invoiceId: String,
        isEditingInvoice: Boolean,
        source: Observable<Unit>,
        dialog: (List<Int>, Set<Int>) -> Observable<Int>,
        tracking: (Int) -> Unit,
        includeMarkFullyPaid: Boolean,
        includePaymentTransactionHistory: Boolean,
        includeRequestDeposit: Boolean,
        screenSource: ScreenName?
    ) =
        invoiceId.run {
            val invoicesStream = invoiceDao.get(this).async().takeResults()
            val settingsStream = settingsDao.getSettings().async().takeResults().share()
            val features = featureDao.getByFeatureSet(FeatureSet.PAYMENT_TRANSACTION).async()
                .takeResults().filterFirst().share()
            val simpleInvoicesStream = invoicesStream.filterFirst()

            // By withLatestFrom semantics, taps are dropped until the invoice, settings and
            // features have all emitted. Taps are also dropped while the invoice has reached its
            // transaction limit, so nothing opens.
            val results = source.withLatestFrom(simpleInvoicesStream, settingsStream.filterFirst(), features, toQuad())
                .filter { !it.second.transactionsLimitReached }
                .map { quad ->
                    val (_, invoice, settings, featureSet) = quad
                    // Charge card is offered only with write access. Deposits need only read
                    // access. Verification counts only if the payload says it is required.
                    val chargeACardFeature = featureSet.chargeCardInApp.hasWriteAccess
                    val depositFeature = featureSet.depositsOnInvoice.hasReadAccess
                    val verifyAccountFeature = featureSet.verifyAccount.hasWriteAccessWithPayload<VerifyAccountPayload> { it.isVerificationRequired() }

                    // Record transaction is always the first entry. For example, if every include
                    // flag is false and charge card is not writable, the list is just [record] and
                    // the size-1 branch navigates without a dialog.
                    val displayPopups = mutableListOf(R.id.menu_record_transaction).apply {
                        if (chargeACardFeature) add(R.id.menu_charge_card)
                        // Mark fully paid is offered only when the caller allows it and the
                        // invoice has no transactions yet or still has an outstanding balance.
                        if (includeMarkFullyPaid && (invoice.hasNoTransactions || invoice.hasOutstandingBalance)) add(R.id.menu_mark_fully_paid)
                        if (includeRequestDeposit) {
                            // An invoice that already has a deposit always gets the
                            // existing-deposit entry, whatever the feature says. Requesting a new
                            // deposit needs the deposit feature.
                            if (!invoice.hasDeposit && depositFeature) add(R.id.menu_entry_point_list)
                            else if (invoice.hasDeposit) add(R.id.menu_entry_point_existing_list)
                        }
                        if (includePaymentTransactionHistory) add(R.id.menu_payments_view_history)
                    }
                    Triple(displayPopups, invoice, verifyAccountFeature)
                }
                .switchMap { (displayPopups, invoice, verifyAccountFeature) ->
                    val selectedItems = if (verifyAccountFeature) setOf(R.id.menu_charge_card) else emptySet()
                    // A size of 0 maps to -1, which matches no filter in bindAction and so
                    // triggers no navigation.
                    val stream = when (displayPopups.size) {
                        // Nothing to choose from: emit a cancel selection
                        0 -> Observable.just(-1)
                        1 -> Observable.just(displayPopups.first())
                        else -> dialog(displayPopups, selectedItems)
                    }
                    // Zipping with a one-item source yields at most one pair per tap. Because of
                    // the enclosing switchMap, a new tap drops any dialog still pending.
                    Observable.zip(stream, Observable.just(invoice), toPair())
                }.doOnNext { itemBusId -> tracking(itemBusId.first) }.share()

            results.bindAction(this, isEditingInvoice, screenSource)
        }

    /**
     * Each branch keeps only its own menu id and ends in Unit, and the merge emits one Unit per
     * handled selection. The two deposit entry-point ids only emit Unit with no navigation here.
     * Ids that match no branch emit nothing.
     */
    private fun Observable<Pair<Int, Invoice>>.bindAction(invoiceId: String, isEditingInvoice: Boolean, screenSource: ScreenName?): Observable<Unit> {
        val markFullyPaidAction = filter { (menuItemId, _) -> menuItemId == R.id.menu_mark_fully_paid }
            .switchMap { (_, invoice) ->
                Single.fromCallable {
                    // The navigation send runs inside the callable, so it happens when switchMap
                    // subscribes. A later mark-fully-paid tap replaces an earlier one.
                    navigationBus.send(Bus.Navigation.Event.GoTo(MarkAsPaid.Controller.create(invoice._id)))
                    true
                }.toObservable()
            }.map {}

        val chargeACardAction = filter { (menuItemId, _) -> menuItemId == R.id.menu_charge_card }
            .withLatestFromWaitingFirst(
                Observables.combineLatest(
                    invoiceDao.get(invoiceId).async().takeResults(),
                    settingsDao.getSettings().async().takeResults(),
                    featureDao.getFeatureWithPayload<VerifyAccountPayload>(Feature.Name.VERIFY_ACCOUNT).async().map { it.result.isVerificationRequired() }
                )) { _, zipped ->
                with(zipped) {
                    // If verification is required, the Stripe verify-account interstitial opens
                    // instead of the charge screen.
                    if (third) {
                        navigationBus.send(Bus.Navigation.Event.GoTo(CanvasInterstitial.Controller.create(KnownCanvases.createStripeInfoVerifyAccountCanvas(screenSource))))
                    } else {
                        val isInvoiceDisabledForCharges = first.content.settings.cardPaymentsDisabled
                        val isCardDisabledForCharges = !second.content.companySettings.payments.cardPaymentsEnabled
                        // For example, the invoice allows cards but company card payments are off,
                        // so disableCharges is true; the charge screen still opens, with charges
                        // disabled.
                        val disableCharges = isInvoiceDisabledForCharges || isCardDisabledForCharges
                        navigationBus.send(Bus.Navigation.Event.GoTo(InvoiceChargeCard.Controller.create(invoiceId, disableCharges)))
                    }
                    Unit
                }
            }

        val recordTransactionAction = filter { (menuItemId, _) -> menuItemId == R.id.menu_record_transaction }
            .doOnNext {
                // Uses the id of the invoice paired with the tap. The history branch below uses
                // the invoiceId parameter.
                navigationBus.send(Bus.Navigation.Event.GoTo(InvoiceRecordTransaction.Controller.create(it.second._id, isEditingInvoice)))
            }
            .map {}

        val markAsPaidHistoryAction = filter { (menuItemId, _) -> menuItemId == R.id.menu_payments_view_history }
            .doOnNext {
                navigationBus.send(Bus.Navigation.Event.GoTo(InvoicePaymentHistory.Controller.create(invoiceId, false)))
            }
            .map {}

        return Observable.merge(
            listOf(
                markFullyPaidAction,
                chargeACardAction,
                recordTransactionAction,
                markAsPaidHistoryAction,
                filter {
                    // Deposit selections only signal the caller through the merged Unit stream.
                    it.first in listOf(R.id.menu_entry_point_list, R.id.menu_entry_point_existing_list)
                }.map {}
            )
        )
    }

    /**
     * Errors are shown as a toast and turned into false, so the caller gets true or false instead
     * of an error.
     */
    fun markAsFullyPaid(
        invoice: Invoice,
        receipt: Receipt,
        methodDetail: String?,
        note: String?,
        notifyUser: Boolean
    ): Observable<Boolean> = markAsFullyPaidInternal(listOf(MarkAsPaidInvoice(invoice, methodDetail, note, receipt, notifyUser)))
        .map { true }
        .onErrorReturn {
            Bus.Notification.send(Bus.Notification.Event.Toast(it))
            false
        }

    /**
     * Unlike the single-invoice overload, errors pass through to the caller. On success it emits
     * the ids of the invoices that were not already fully paid.
     */
    fun markAsFullyPaid(invoices: List<Invoice>): Observable<List<String>> = invoices.map { MarkAsPaidInvoice(it) }
        .run(::markAsFullyPaidInternal)

    private fun markAsFullyPaidInternal(markAsPaidInvoices: List<MarkAsPaidInvoice>): Observable<List<String>> {
        // Invoices that are already fully paid are skipped in every step below, including the
        // returned ids.
        val validUserInvoices = markAsPaidInvoices.filterNot { it.invoice.calculation.payments.isFullyPaid }

        // Invoice IDs that need to be marked as paid, in their original order.
        val invoiceIds = validUserInvoices.map { it.invoice._id }

        // Get all transaction calls for those invoices.
        val transactions = validUserInvoices
            .map { markAsPaidInvoice ->
                val invoice = markAsPaidInvoice.invoice
                val methodDetail = markAsPaidInvoice.methodDetail
                val note = markAsPaidInvoice.note
                val clientName = invoice.content.billing.name
                val receipt = markAsPaidInvoice.receipt
                val notifyUser = markAsPaidInvoice.notifyUser
                // Each transaction records the outstanding balance as the payment amount. The
                // client name, receipt and notify flag are kept for after the server call.
                Quad(
                    invoiceDao.addPaymentsTransaction(
                        invoice._id,
                        invoice.calculation.payments.outstandingBalance,
                        methodDetail = methodDetail,
                        description = note),
                    clientName,
                    receipt,
                    notifyUser)
            }
        // Get all transaction calls for deposit invoices
        val depositInvoiceCalls = validUserInvoices
            .filter { markAs -> markAs.invoice.isPartial }
            .map { it.invoice._id }
            .takeIf { it.isNotEmpty() }
            ?.let { invoiceIds ->
                invoiceDao.all(invoiceIds)
                    .async(I2GSchedulers.looperComputation)
                    .takeSingleResult()
                    .flatMap { JS.Yakka.markInvoiceSnippetsAsPaid(it) }
                    .map { list -> listOf(invoiceDao.put(list)) }
            } ?: Single.just(emptyList())

        // Non-partial invoices are recalculated with calculate. Partial invoices instead go
        // through the snippet update above.
        val adhocInvoices = validUserInvoices.filterNot { it.invoice.isPartial }

        val deposits = Single.just(
            adhocInvoices
                .map { calculate(invoiceDao, it.invoice._id) }
        )

        // Calls are concatenated in order: transactions, recalculations, deposit puts, then
        // markNotDirty. They are collected into one list, merged, and run on the main thread.
        // onCompleteEmitUnit lets the map below run after the merged calls complete.
        return Single.just<List<TransactionDaoCall>>(transactions.map { it.first })
            .concatWith(deposits)
            .concatWith(depositInvoiceCalls)
            .concatWith(Single.just(validUserInvoices.map { invoiceDao.markNotDirty(it.invoice._id) }))
            .collect(
                Callable { ArrayList<TransactionDaoCall>() },
                BiConsumer<ArrayList<TransactionDaoCall>, List<TransactionDaoCall>> { list, item -> list.addAll(item) })
            .flatMapObservable { it.merge()?.async(AndroidSchedulers.mainThread())?.onCompleteEmitUnit() ?: Observable.empty() }
            .map {
                // Each server report is a separate subscription whose failure is only logged. It
                // does not change the emitted ids or error the returned stream.
                transactions.forEach { (call, clientName, receipt, notifyUser) ->
                    apiManager.addManualTransaction(call.createdId, receipt)
                        .subscribe({
                            InsightsEvent.emit()
                            // The snackbar shows only when the user asked to be notified and the
                            // receipt is SEND.
                            if (notifyUser && receipt == Receipt.SEND) {
                                Bus.Notification.send(Bus.Notification.Event.Snackbar(
                                    message = if (clientName != null) {
                                        StringInfo(R.string.transaction_send_receipt_client_success, clientName)
                                    } else {
                                        StringInfo(R.string.transaction_send_receipt_success)
                                    }))
                            }
                        }, { Timber.e(it, "Error while sending the manual payment to the server") })
                }

                // The ids keep the input order of the invoices that were not fully paid.
                invoiceIds
            }.doOnError { Timber.e(it, "Error while marking invoices as paid") }
    }

    /**
     * Resolved through providerDelegate when first used by the bindAction branches.
     */
    private val navigationBus: Bus<Bus.Navigation.Event> by providerDelegate()

}
