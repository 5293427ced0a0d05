/*
 * Connects a document screen's action triggers to tracking, presenters, server calls and
 * navigation, and returns the subscriptions so the caller can dispose them. The triggers are send
 * options, share, print, receipts, payments, copy, convert to invoice, sign, delete and the
 * overflow menu. Full accounts reach the real actions through filterFullAccount. For demo accounts
 * the same taps open a deferred sign-up bottom sheet, and for the send options its page result
 * later replays the chosen action through a matching request code. One published send menu stream
 * feeds the email, more, SMS and demo branches. Two private helpers turn taps or page results into
 * the send feature pair used to gate actions.
 */
package com.evmemex.document.edit

import com.evmemex.BottomSheetMenuViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.datastore.model.Payable
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.QuotaDao
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.model.ServerEntity
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.messageTitle
import com.evmemex.document.CopyTo
import com.evmemex.document.DocumentMessagingPresenter
import com.evmemex.document.PaymentReceipts
import com.evmemex.document.toPaymentPresenterReceipt
import com.evmemex.invoice.InvoicePaymentHistory
import com.evmemex.js.JS
import com.evmemex.js.copyDocument
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.request.toPreviewTransaction
import com.evmemex.page.deferredsignup.DeferredSignUpPage
import com.evmemex.payments.PaymentTransactionPresenter
import com.evmemex.preference.I2GPreference
import com.evmemex.renderable.RenderablePresenter
import com.evmemex.renderable.bindRenderableAction
import com.evmemex.rx.Bus
import com.evmemex.rx.bind
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.rx.withLatestFromWaitingFirst
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.tracking.trackDialogActions
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.EntitiesToBeDeleted
import com.evmemex.uipattern.EntityToBeDeleted
import com.evmemex.uipattern.SimpleDeletePresenter
import com.evmemex.uipattern.filterByFeature
import com.evmemex.uipattern.getConfirmationDialogMessages
import com.evmemex.invoice2goplus.R
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.zipWith
import timber.log.Timber

/**
 * Binds actions based on user interaction, such as share, send, etc
 */
fun <VM> VM.bindAction(
    documentType: DocumentType,
    documentId: String,
    documentObservable: Observable<Document>,
    featureObservable: Observable<EditDocument.Features>,
    persistentDocumentDao: GenericDocumentDao<Document, *>,
    recurringInvoiceDao: RecurringInvoiceDao,
    featureDao: FeatureDao,
    quotaDao: QuotaDao,
    canvasDao: CanvasDao,
    preferenceDao: PreferenceDao,
    apiManager: ApiManager,
    rxNetwork: RxNetwork,
    messagingAppTrackingSubs: CompositeDisposable,
    paymentTransactionPresenter: PaymentTransactionPresenter,
    paymentReceiptsPresenter: PaymentReceipts,
    renderablePresenter: RenderablePresenter<in VM, Unit, Unit>,
    messagingPresenter: DocumentMessagingPresenter<in VM>,
    trackingPresenter: TrackingPresenter<*>,
    dialogTrackingPresenter: TrackingPresenter<in TrackingObject.Dialog>,
    deletePresenter: SimpleDeletePresenter,
    documentFetchReset: () -> Unit
): CompositeDisposable where
        /**
         * The view model must implement every listed interface, because the body reads its trigger
         * streams, output consumers and account filters directly from the receiver.
         */
        VM : DocumentViewModels.Action,
        VM : DocumentViewModels.Details,
        VM : DocumentViewModels.State,
        VM : DocumentViewModels.Tracking,
        VM : DocumentViewModels.PageResult,
        VM : LoadingViewModel,
        VM : ConfirmExitViewModel,
        VM : ErrorViewModel,
        VM : DeleteViewModel,
        VM : BottomSheetMenuViewModel,
        VM : Session.AccountFilter
{

    // Collects every subscription made here except the messaging app tracking one, and is also
    // passed to the messaging presenter; disposing it stops all action handling for this screen.
    val disposables = CompositeDisposable()

    // Each page result is paired with the latest features emission.
    val pageResult = pageResults.withLatestFromWaitingFirst(featureObservable, toPair())

    // Builds, for each call, a mutator that adds the action bar source and a screen name to
    // tracking extras. isInPreview is read when the mutator runs, so the current preview state
    // decides between the full-screen preview and the edit screen name. Both when blocks are
    // expressions over DocumentType, so a new document type will not compile until it has screen
    // names.
    val inputIdentifier = { it: Unit ->
        { it: MutableMap<String, Any> ->

            it[InputIdentifier.ExtraData.SOURCE.trackingValue] = "action_bar"
            it[InputIdentifier.ExtraData.SCREEN_NAME.trackingValue] = if (isInPreview) {
                when (documentType) {
                    DocumentType.INVOICE -> ScreenName.INVOICE_FULLSCREEN_PREVIEW
                    DocumentType.ESTIMATE -> ScreenName.ESTIMATE_FULLSCREEN_PREVIEW
                    DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_FULLSCREEN_PREVIEW
                    DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_FULLSCREEN_PREVIEW
                }
            } else {
                when (documentType) {
                    DocumentType.INVOICE -> ScreenName.INVOICE_EDIT
                    DocumentType.ESTIMATE -> ScreenName.ESTIMATE_EDIT
                    DocumentType.CREDIT_MEMO -> ScreenName.CREDIT_MEMO_EDIT
                    DocumentType.PURCHASE_ORDER -> ScreenName.PURCHASE_ORDER_EDIT
                }
            }.trackingValue
        }
    }

    // Each send tap is paired with the latest document and shows the send menu titled from that
    // document. switchMap drops a pending menu when a new tap arrives. publish() makes the stream
    // hot, so the email, more, SMS and demo subscribers share one menu instead of each opening its
    // own.
    val sendBottomSheet = message.withLatestFromWaitingFirst(documentObservable, takeSecond())
        .doOnNext {
            // Tracked once per tap, before the menu appears, because the stream is shared.
            trackingPresenter.trackAction(
                TrackingAction.ButtonTapped(
                    InputIdentifier.Button.SEND
                ), extraDataMapping = inputIdentifier(Unit)
            )
        }
        .switchMap { showBottomSheetMenu(R.menu.today_send_document, it.messageTitle) }
        .publish()

    // Keeps only selections of the given menu item and gates them on the send feature. The Triple
    // is cut to its first two values, and only full accounts pass.
    fun sendBottomSheetSelected(menuItemId: Int) =
            sendBottomSheet.filter { it == menuItemId }.featureAllowed(featureObservable)
                    .map { (isAllowed, feature) -> isAllowed to feature }
                    .filterFullAccount()

    // Email: menu click or the page result with request code 6969
    disposables += sendBottomSheetSelected(R.id.email)
            .mergeWith(pageResult.filterRequestCode(6969))
            .map { (isAllowed, feature) -> Triple(isAllowed, feature, Unit) }
            .bindRenderableAction(RenderablePresenter.Action.EMAIL, renderablePresenter, { action, extra ->
                trackDocument(action) {
                    // The caller's extra data is applied first, so the action bar source and
                    // screen name written next replace any same keys from it.
                    extra?.invoke(this)
                    inputIdentifier(Unit)(this)
                }
            }, rxNetwork, canvasDao, this)

    // More: menu click or the page result with request code 6967
    val moreMessage = sendBottomSheetSelected(R.id.more)
            .doOnNext {
                // Sits before mergeWith, so SEND_MORE is tracked only for real menu taps and not
                // for the replayed page result with code 6967.
                trackingPresenter.trackAction(TrackingAction.ButtonTapped(
                    InputIdentifier.Button.SEND_MORE
                ), extraDataMapping = inputIdentifier(Unit))
            }
            .mergeWith(
                    pageResult.filterRequestCode(6967)
            )

    // The prepared message is tagged with REQUEST_CODE_DOC_MESSAGE before it reaches sendMessage.
    disposables += messagingPresenter.prepareMessage(moreMessage, this, disposables)
            .map { REQUEST_CODE_DOC_MESSAGE to it }
            .bind(sendMessage)

    // SMS: menu click or the page result with request code 6968
    val smsClicks = sendBottomSheetSelected(R.id.sms)
            .doOnNext {
                // As with the more branch, MESSAGE is tracked only for menu taps and not for the
                // code 6968 replay.
                trackingPresenter.trackAction(TrackingAction.ButtonTapped(
                    InputIdentifier.Button.MESSAGE
                ), extraDataMapping = inputIdentifier(Unit))
            }
            .mergeWith(
                    pageResult.filterRequestCode(6968)
            )

    // Starts the shared send menu stream; the disconnect handle goes into disposables, so
    // disposing them detaches every branch at once.
    disposables += sendBottomSheet.connect()

    // A null first value becomes an empty string before it is passed to sendSms with
    // REQUEST_CODE_DOC_SMS.
    disposables += messagingPresenter.prepareSmsMessage(smsClicks, this, disposables)
            .map { Triple(it.first.orEmpty(), REQUEST_CODE_DOC_SMS, it.second) }
            .bind(sendSms)

    // Clearing first means a repeated bindAction call leaves only one app selection subscriber, so
    // each choice is tracked once.
    messagingAppTrackingSubs.clear()
    messagingAppTrackingSubs += selectedAppReceiver.subscribe { (code, componentName) ->
        when (code) {

            // This code is tracked as the SMS_APP button, with the flattened component name as
            // metadata, or an empty string when there is no component.
            63664 -> {
                trackingPresenter.trackAction(TrackingAction.ButtonTapped(
                    InputIdentifier.Button.SMS_APP
                ), extraDataMapping = {
                    this[InputIdentifier.Modal.METADATA.trackingValue] =
                            componentName?.flattenToString().orEmpty()
                })
            }

            // This code is tracked as the MESSAGING_APP button with the same metadata. Any other
            // code is ignored.
            63665 -> {

                trackingPresenter.trackAction(TrackingAction.ButtonTapped(
                    InputIdentifier.Button.MESSAGING_APP
                ), extraDataMapping = {
                    this[InputIdentifier.Modal.METADATA.trackingValue] =
                            componentName?.flattenToString().orEmpty()
                })
            }
        }
    }

    // Share runs only for full accounts with a network connection. It is gated by the send feature
    // pair from featureAllowed.
    disposables += share.filterFullAccount().filterConnected(rxNetwork).featureAllowed(featureObservable)
            .bindRenderableAction(RenderablePresenter.Action.OPEN_IN, renderablePresenter, { action, extra ->
                trackDocument(action) {
                    extra?.invoke(this)
                    inputIdentifier(Unit)(this)
                }
            }, rxNetwork, canvasDao, this)

    // Print uses the same gates and tracking as share, but with the PRINT renderable action.
    disposables += print.filterFullAccount().filterConnected(rxNetwork).featureAllowed(featureObservable)
            .bindRenderableAction(RenderablePresenter.Action.PRINT, renderablePresenter, { action, extra ->
                trackDocument(action) {
                    extra?.invoke(this)
                    inputIdentifier(Unit)(this)
                }
            }, rxNetwork, canvasDao, this)

    // After tracking the tap, opens the payment history for this document, with false as the
    // controller's second argument.
    disposables += transactionHistory.filterFullAccount().onNextTrackDocument(
        inputIdentifier, {
        TrackingAction.ButtonTapped(
            InputIdentifier.Button.INVOICE_EDIT_TRANSACTION_HISTORY
        ) })
            .subscribe {
                Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                                InvoicePaymentHistory.Controller.create(documentId, false)
                        )
                )
            }

    // Handle Payment

    // The payment options of the document, tracked with the action bar source
    disposables += documentObservable.switchMap(
        PaymentBinding(this, paymentTransactionPresenter, documentId, inputIdentifier, documentType)
    ).subscribe()

    // Handle receipt
    val receiptInvoice = receipt.filterFullAccount().onNextTrackDocument(inputIdentifier, {
        TrackingAction.ButtonTapped(
            InputIdentifier.Button.INVOICE_EDIT_RECEIPT
        ) })
            .withLatestFrom(documentObservable, toPair())
            .map { it.second.asInvoice!! }

    // The receipt presenter gets the invoice from the latest document for each receipt tap.
    // retry() resubscribes after any error, so later receipt taps are still handled. Only the last
    // transaction is used, and nothing happens when the invoice has no payments or transactions.
    disposables += paymentReceiptsPresenter.bind(receiptInvoice, this, true, true)
            .retry()
            .subscribe { (invoice, selectedReceipt) ->

                invoice.payments?.transactions?.lastOrNull()?.let { transaction ->

                    when (selectedReceipt.toPaymentPresenterReceipt()) {

                        // Choosing no receipt only records the cancel.
                        PaymentTransactionPresenter.Receipt.NONE -> {

                            trackDocument(TrackingAction.ButtonTapped(
                                InputIdentifier.Button.CANCEL_SEND_RECEIPT
                            ), extraDataMapping = inputIdentifier(Unit))
                        }
                        // The preview goes to the server with the invoice's local id and the last
                        // transaction. The success snackbar follows without checking any result of
                        // the call.
                        PaymentTransactionPresenter.Receipt.PREVIEW -> {

                            trackDocument(TrackingAction.ButtonTapped(
                                InputIdentifier.Button.SEND_PREVIEW
                            ), extraDataMapping = inputIdentifier(Unit))

                            apiManager.sendPaymentReceiptPreview(invoice._id, transaction.toPreviewTransaction())

                            Bus.Notification.send(Bus.Notification.Event.Snackbar(
                                message = StringInfo(R.string.transaction_send_preview_receipt_success)
                            ))
                        }
                        // Sends the real receipt using the transaction id, the invoice's local id
                        // and its server id, then shows the success snackbar.
                        PaymentTransactionPresenter.Receipt.SEND -> {

                            trackDocument(TrackingAction.ButtonTapped(
                                InputIdentifier.Button.SEND_RECEIPT
                            ), extraDataMapping = inputIdentifier(Unit))

                            apiManager.sendPaymentReceipt(transaction.transactionId, invoice._id, invoice.serverId)

                            Bus.Notification.send(Bus.Notification.Event.Snackbar(
                                    message = StringInfo(R.string.transaction_send_receipt_success)
                            ))
                        }
                    }
                }
            }

    // Handle Copy
    disposables += copy.onNextTrackDocument(inputIdentifier, {
        TrackingAction.ButtonTapped(
            InputIdentifier.Button.COPY
        ) })
            .filterFullAccount()
            .subscribe {

                // Resets the caller's document fetch before leaving for the copy screen.
                documentFetchReset.invoke()

                Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                                CopyTo.Controller.create(documentType, documentId)
                        )
                )
            }

    // Handle Convert to Invoice
    disposables += convertToInvoice.onNextTrackDocument(inputIdentifier, {
        TrackingAction.ButtonTapped(
            InputIdentifier.Button.INVOICE_EDIT_CONVERT_TO_INVOICE
        ) })
            .filterFullAccount()
            .switchMap {
                // Reads the saved approval once. take(1) stops later preference writes from
                // triggering the conversion again.
                preferenceDao.get(I2GPreference.ESTIMATE_CONVERSION_APPROVAL).async().takeResults().take(1)
            }
            .switchMap { alwaysApproved ->

                if (alwaysApproved) Observable.just(true)
                else {

                    // Shows the confirmation dialog. The lambda returns the tracking action for
                    // the dialog result: confirm when approved, cancel otherwise.
                    showEstimateConversionDialog().trackDialogActions(
                        dialogTrackingPresenter,
                        TrackingObject.Dialog(
                            InputIdentifier.Dialog.Identifier.DEPOSIT_CONFIRM_CONVERT_TO_INVOICE
                        )
                    ) { (approved, optIn) ->

                        if (approved) {

                            // Ticking the opt-in records an extra persist event as well as the
                            // confirm event.
                            if (optIn) {
                                dialogTrackingPresenter.trackAction(TrackingAction.ButtonTapped(
                                    InputIdentifier.Button.DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE_PERSIST
                                ))
                            }

                            TrackingAction.ButtonTapped(
                                InputIdentifier.Button.DEPOSIT_DIALOG_CONFIRM_CONVERT_TO_INVOICE
                            )
                        } else {

                            TrackingAction.ButtonTapped(
                                InputIdentifier.Button.CANCEL
                            )
                        }
                    }.map { (approved, optIn) ->

                        if (approved && optIn) {

                            // Saves the approval without waiting for the write, so the dialog is
                            // skipped from then on.
                            preferenceDao.put(I2GPreference.ESTIMATE_CONVERSION_APPROVAL, true).asyncSubscribe()
                        }

                        // Only true passes filterTrue. The latest document is then copied as an
                        // invoice.
                        approved
                    }
                }
            }
            .filterTrue()
            .withLatestFrom(documentObservable) { _, topDocument ->
                topDocument
            }
            .copyDocument(
                    DocumentType.INVOICE,
                    featureDao,
                    quotaDao,
                    canvasDao,
                    persistentDocumentDao,
                    JS.Yakka.CopyDocumentOptions()
            )
            .subscribe { copiedDocument ->

                documentFetchReset.invoke()

                // Opens the editor for the newly copied document, with its own id and type and
                // true as the third argument.
                Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                                EditDocument.Controller.create(
                                        copiedDocument._id,
                                        copiedDocument.docType,
                                        true
                                )
                        )
                )
            }

    // Handle Sign
    val signObservable = sign.onNextTrackDocument({ inputIdentifier(Unit) }, {
        // The sign tap is tracked before the sign feature and account filters, so blocked taps are
        // tracked too.
        TrackingAction.ButtonTapped(
            InputIdentifier.Button.SIGN
        ) })
            .filterByFeature(featureObservable.map { it.sign }, canvasDao)
            .filterFullAccount()
            .share()

    // share() lets the edit branch and the preview branch both use one filtered sign stream.
    // Outside preview, the emitted value is called with true, and the same flag sets up both
    // change handlers of the preview screen.
    disposables += signObservable.filter { !isInPreview }
            .subscribe { showPreviewForSignature ->
                // The preview opens for signing, so the page shows it as its first interaction
                val isMakingFirstInteraction = true
                // Called before navigating, with the same flag that the change handlers receive.
                showPreviewForSignature(isMakingFirstInteraction)
                Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                                PreviewDocument.Controller.create(
                                        documentType,
                                        documentId,
                                        true
                                ),
                                pushChangeHandler = DocumentPreviewChangeHandler(isMakingFirstInteraction),
                                popChangeHandler = DocumentPreviewChangeHandler(isMakingFirstInteraction)
                        )
                )
            }

    // When already in preview, the signature is shown on the page instead of navigating.
    disposables += signObservable.filter { isInPreview }
            .map { Unit }
            .bind(showSignatureOnPreview)

    // Each delete tap takes the latest document and wraps it as a single entity to delete.
    val delete = this.delete.takeLatestFrom(documentObservable)
            .map { document -> EntitiesToBeDeleted(false, EntityToBeDeleted(document)) }

    // The lambda decides whether more confirmation is needed. Only invoices are checked. If their
    // server ids match recurring invoices, a dialog warns about the recurring link and its answer
    // goes to continueExiting. For example, an invoice without a server id gives no ids, an empty
    // stream, and no extra dialog.
    disposables += deletePresenter.handleDeleteTrigger(delete, this, trackingPresenter) { entitiesToBeDeleted ->

                if (documentType == DocumentType.INVOICE) {

                    // Entities that are not ServerEntity or have a null serverId are skipped.
                    val serverIds = entitiesToBeDeleted.entities
                            .mapNotNull { (it.entity as? ServerEntity)?.serverId }
                            .toTypedArray()

                    when {

                        serverIds.isNotEmpty() -> {

                            // Looks up recurring invoices for these server ids once, per delete
                            // attempt.
                            recurringInvoiceDao.getByInvoiceServerIds(*serverIds)
                                    .async()
                                    .takeResults()
                                    .take(1)
                                    .switchMap { recurringInvoiceList ->

                                        when {

                                            recurringInvoiceList.isNotEmpty() -> {

                                                // The title comes from the first entity's
                                                // confirmation messages for the given count. If
                                                // there is no entity, both parts are null.
                                                val (title, _) = entitiesToBeDeleted.entities.firstOrNull()?.entity
                                                        ?.getConfirmationDialogMessages(entitiesToBeDeleted.size)
                                                        ?: (null to null)

                                                // With no title, no dialog is shown and nothing is
                                                // emitted.
                                                title?.let {
                                                    deleteItemConfirmation(it, StringInfo(
                                                        R.string.document_delete_recurring_invoice_dialog_message
                                                    ))
                                                }
                                                        ?: Observable.empty<Boolean>()
                                            }
                                            else -> Observable.empty<Boolean>()
                                        }
                                    }
                        }
                        else -> Observable.empty<Boolean>()
                    }
                }
                else Observable.empty<Boolean>()
            }
            .bind(continueExiting)

    // Handle Overflow menu
    disposables += more.subscribe {
        // The overflow menu tap is only tracked here.
        trackDocument(
            TrackingAction.ButtonTapped(
                InputIdentifier.Button.MORE
            ),
            extraDataMapping = inputIdentifier(Unit)
        )
    }

    // Handle Demo Actions
    disposables += Observable.mergeArray<Pair<Int, Int>>(

            sendBottomSheet.map { menuItemId ->
                // Request code that the page result is filtered on once sign up completes
                when (menuItemId) {
                    // These codes match the ones that the email, SMS and more branches filter page
                    // results on. For example, a demo user choosing Email gets 6969, so completing
                    // sign-up sends a page result with 6969 and the email action runs. Other
                    // triggers use 0, which no branch filters on.
                    R.id.email -> 6969
                    R.id.sms -> 6968
                    else -> 6967
                } to DeferredSignUpPage.InContextController.NO_ACTION
            },
            receipt.map { 0 to DeferredSignUpPage.InContextController.NO_ACTION },
            transactionHistory.map { 0 to DeferredSignUpPage.InContextController.NO_ACTION },
            print.map { 0 to DeferredSignUpPage.InContextController.NO_ACTION },
            share.map { 0 to DeferredSignUpPage.InContextController.NO_ACTION },
            sign.map { 0 to DeferredSignUpPage.InContextController.NO_ACTION },
            copy.map { 0 to DeferredSignUpPage.InContextController.NO_ACTION },
            convertToInvoice.map { 0 to DeferredSignUpPage.InContextController.NO_ACTION }

    ).filterDemoAccount().subscribe { (sheetCode, requestCode) ->

        Timber.i("BottomSheetSignUp for code: $sheetCode")

        // The first pair value becomes the bottom sheet's requestCode, and the second goes to the
        // sign-up controller with the document type.
        Bus.Navigation.send(
                Bus.Navigation.Event.BottomSheet(
                    DeferredSignUpPage.InContextController(
                        requestCode,
                        documentType
                    ), requestCode = sheetCode
                )
        )
    }

    // The caller owns disposal. messagingAppTrackingSubs is not part of this container.
    return disposables
}

/**
 * Ignores what the trigger emits. Each emission is combined with the latest features and reduced
 * to the send feature's allowed flag and Feature, plus Unit, to match the Triple that
 * bindRenderableAction takes.
 */
private fun Observable<out Any>.featureAllowed(
    featureObservable: Observable<EditDocument.Features>
): Observable<Triple<Boolean, Feature, Unit>> =
        this
            .withLatestFromWaitingFirst(featureObservable, takeSecond())
            .map { features ->
                Triple(features.send.first, features.send.second, Unit)
            }

/**
 * Passes only page results with the given request code that were not cancelled, and emits that
 * moment's send feature pair. For example, an uncancelled result with 6968 feeds the SMS branch,
 * while a cancelled one is dropped.
 */
private fun Observable<out Pair<BaseController.PageResult<*>, EditDocument.Features>>.filterRequestCode(
    requestCode: Int
): Observable<Pair<Boolean, Feature>> =
        filter { (result, _) -> result.requestCode == requestCode && !result.cancelled }
            .map { (_, features) -> features.send }
