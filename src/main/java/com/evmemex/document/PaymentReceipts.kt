/*
 * Runs the payment-receipt prompt for invoices: for each invoice it loads settings and receipt
 * access, decides whether to show the send-receipt sheet, and turns the user's choice into client
 * navigation, a preview request or a settings update. bind builds one shared stream of (invoice,
 * settings, action) and splits it into three filtered branches that are merged into the returned
 * (invoice, action) pairs. Nothing runs until the caller subscribes, except that the dialog
 * trackable is set when bind is called. Receipt access is read once per invoice.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Invoice
import com.evmemex.payments.PaymentTransactionPresenter
import android.annotation.SuppressLint
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.providerDelegate
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.network.ApiManager
import com.evmemex.rx.Bus
import com.evmemex.rx.onCompleteEmit
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * True only when the billing name and email are both non-null and non-empty.
 */
internal val Invoice.hasClientNameAndEmail: Boolean
    get() = with(content.billing) { !name.isNullOrEmpty() && !email.isNullOrEmpty() }

/**
 * CANCEL and both NAVIGATE values map to NONE.
 */
internal fun PaymentReceipts.ReceiptAction.toPaymentPresenterReceipt(): PaymentTransactionPresenter.Receipt =
    when (this) {
        PaymentReceipts.ReceiptAction.SEND -> PaymentTransactionPresenter.Receipt.SEND
        PaymentReceipts.ReceiptAction.PREVIEW -> PaymentTransactionPresenter.Receipt.PREVIEW
        else -> PaymentTransactionPresenter.Receipt.NONE
    }

/**
 * Handles payment receipt related flow including access checks and sending receipt
 */
class PaymentReceipts(screenName: ScreenName, extraScreenProperties: ((MutableMap<String, Any>.() -> Unit)?) = null) {


    private val settingsDao: SettingsDao by providerDelegate()

    private val featureDao: FeatureDao by providerDelegate()

    private val canvasDao: CanvasDao by providerDelegate()

    internal val apiManager: ApiManager by providerDelegate()

    /**
     * One presenter tracks both the dialog being presented and each button tapped in it.
     */
    internal val trackingPresenter: TrackingPresenter<TrackingObject.Dialog> = SimpleTrackingPresenter(
            screenName, false, extraScreenProperties
    )


    /**
     * SEND, CANCEL and PREVIEW come from the bottom sheet; the two NAVIGATE values are produced in
     * bind when SEND is chosen for a client missing a name or email.
     */
    enum class ReceiptAction {
        SEND, CANCEL, PREVIEW, NAVIGATE_EDIT_CLIENT, NAVIGATE_PICK_CLIENT
    }

    /**
     * Controls receipt flow
     */
    fun bind(
            sourceTrigger: Observable<Invoice>,
            viewModel: PaymentReceiptsViewModel,
            triggerUpsellCanvas: Boolean,
            disregardSettingsToggle: Boolean
    ): Observable<Pair<Invoice, ReceiptAction>> {

        // Set once per bind call, before any invoice arrives.
        trackingPresenter.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.SEND_RECEIPT))

        // gets settings for each incoming invoice and pairs them
        val settingsObservableFactory = sourceTrigger.switchMapSingle { invoice ->
            settingsDao.getSettings()
                    .async()
                    .takeSingleResult()
                    .map { Pair(invoice, it.content) }
        }

        // exposed for navigating and to control send prompt or not
        val receiptAction = settingsObservableFactory.switchMap { (invoice, settings) ->
            hasReceiptsAccess().map { Triple(invoice, settings, it) }
        }.switchMap { (invoice, settings, hasReceiptsAccess) ->

            when {
                // if no access, trigger upsell canvas
                !hasReceiptsAccess -> {
                    // The upsell is a side effect only; the flow still yields CANCEL either way.
                    if (triggerUpsellCanvas) triggerUpSellCanvas()
                    Observable.just(ReceiptAction.CANCEL)
                }
                // if access skip prompt if setting toggle is OFF
                // will always show the prompt when disregardSettingsToggle is true
                !disregardSettingsToggle && settings.companySettings.paymentReceipts == CompanySettings.ReceiptsToggle.OFF -> {
                    Observable.just(ReceiptAction.CANCEL)
                }
                // if settings toggle is ON or NEVER_TOGGLED trigger the receipt flow
                else -> {
                    // Presented is tracked when this branch is reached for an invoice, before the
                    // sheet emits anything.
                    trackingPresenter.trackAction(TrackingAction.Presented())
                    // Taps are tracked before the name and email checks rewrite SEND, so
                    // SEND_RECEIPT is tracked even when navigation follows.
                    viewModel.showSendReceiptBottomSheet()
                            .doOnNext { action ->
                                trackingPresenter.trackAction(
                                        TrackingAction.ButtonTapped(
                                                when (action) {
                                                    ReceiptAction.SEND -> InputIdentifier.Button.SEND_RECEIPT
                                                    ReceiptAction.PREVIEW -> InputIdentifier.Button.SEND_PREVIEW
                                                    else -> InputIdentifier.Button.CANCEL
                                                }
                                        )
                                )
                            }
                            .map { action ->
                                when {
                                    // Name is checked before email: no name and no email gives
                                    // NAVIGATE_PICK_CLIENT; a name but no email gives
                                    // NAVIGATE_EDIT_CLIENT.
                                    action == ReceiptAction.SEND && (invoice.content.billing.name.isNullOrEmpty()) -> ReceiptAction.NAVIGATE_PICK_CLIENT
                                    action == ReceiptAction.SEND && (invoice.content.billing.email.isNullOrEmpty()) -> ReceiptAction.NAVIGATE_EDIT_CLIENT
                                    else -> action
                                }
                            }
                }
            }.map { receiptAction -> Triple(invoice, settings, receiptAction) }
        }.share()

        // receiptAction is shared so the three branches below use one upstream subscription;
        // without share each branch would load settings and show the sheet separately. This branch
        // handles CANCEL and both navigation actions.
        val navigateToPickOrEditClient = receiptAction
                .filter { (_, _, receiptAction) -> receiptAction == ReceiptAction.CANCEL || receiptAction == ReceiptAction.NAVIGATE_EDIT_CLIENT || receiptAction == ReceiptAction.NAVIGATE_PICK_CLIENT }
                .switchMap { (invoice, _, receiptAction) ->
                    when (receiptAction) {
                        ReceiptAction.CANCEL -> Observable.just(ReceiptAction.CANCEL)
                        // ask whether to add a client before navigating
                        else -> viewModel.showAddClientDialog()
                                .map { addClient ->
                                    when (addClient) {
                                        true -> receiptAction
                                        false -> ReceiptAction.CANCEL
                                    }
                                }
                    }.map { invoice to it }
                }
                .doOnNext { (invoice, receiptAction) ->
                    when (receiptAction) {
                        // Both navigation actions open the same EditDocumentClient screen for the
                        // invoice.
                        ReceiptAction.NAVIGATE_PICK_CLIENT, ReceiptAction.NAVIGATE_EDIT_CLIENT -> {
                            val documentClientHome = EditDocumentClient.Controller.create(invoice._id, DocumentType.INVOICE, true)
                            Bus.Navigation.send(Bus.Navigation.Event.GoTo(documentClientHome))
                        }
                        else -> {
                            // other actions do nothing.
                        }
                    }
                }

        // PREVIEW is only handed back to the caller; no navigation happens here.
        val navigateToPreviewAction: Observable<Pair<Invoice, ReceiptAction>> = receiptAction
                .filter { (_, _, receiptAction) -> receiptAction == ReceiptAction.PREVIEW }
                .map { (invoice, _, receiptAction) -> invoice to receiptAction }

        // Only SEND reaches this branch, which means the client already has both a name and an
        // email.
        val unSetNeverToggledAction = receiptAction
                .filter { (_, _, receiptAction) -> receiptAction == ReceiptAction.SEND }
                .switchMap { (invoice, settings, receiptAction) ->
                    when (settings.companySettings.paymentReceipts) {
                        CompanySettings.ReceiptsToggle.NEVER_TOGGLED -> {
                            // update setting toggle to ON for never toggled, then sync settings
                            settingsDao.mutate {
                                // NEVER_TOGGLED becomes ON locally, SEND is emitted once the write
                                // completes on the main thread, and then settings are synced; for
                                // ON the action passes straight through.
                                this.content.companySettings.paymentReceipts = CompanySettings.ReceiptsToggle.ON
                            }
                                    .async(AndroidSchedulers.mainThread())
                                    .onCompleteEmit(receiptAction)
                                    .doOnNext { apiManager.syncSettings() }
                        }
                        else -> Observable.just(receiptAction)
                    }
                    .map { invoice to it }
                }

        // Every final action reaches the caller, including CANCEL and the navigation actions
        // already acted on above.
        val actionResult =
                Observable.merge(navigateToPickOrEditClient, navigateToPreviewAction, unSetNeverToggledAction)


        return actionResult
    }


    /**
     * Look up feature set for receipts access
     */
    fun hasReceiptsAccess(): Observable<Boolean> = featureDao.getByFeatureName(Feature.Name.PAYMENT_RECEIPTS)
            .async()
            .map { it.result.hasWriteAccess }
            .take(1)


    /**
     * The returned subscription is not kept, so it is never disposed here; executeAction runs for
     * each emitted deep link.
     */
    @SuppressLint("CheckResult")
    fun triggerUpSellCanvas() {
        canvasDao.getDeepLinkFor(Feature.Name.PAYMENT_RECEIPTS_SETTINGS)
                .subscribe { it.executeAction() }
    }
}
