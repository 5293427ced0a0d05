/*
 * Runs the confirmation screen shown after a document is sent. At start, FetchDocInfo checks
 * whether the first-invoice celebration applies and turns the answer into a command that the
 * reducer maps to the firstInvoice flag and the second call-to-action label. The Home, SeeAllDocs
 * and Back commands are tracked as button taps and become navigation effects. TrackScreen only
 * reports the screen. All handlers share one published command stream and one tracker.
 */
package com.evmemex.document.sentconfirmation

import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.preference.I2GPreference
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.ofType

/**
 * The DAOs default to instances from the DI container, and the tracker's screen name is derived
 * from docType. FetchDocInfo is listed as the initial command, so the labels get resolved without
 * any user action.
 */
internal class DocumentSentConfirmationPresenter(
    private val docType: DocumentType,
    private val invoiceDao: InvoiceDao = getDI().instanceFromType(InvoiceDao::class, null),
    private val prefDao: PreferenceDao = getDI().instanceFromType(PreferenceDao::class, null),
    private val tracker: TrackingPresenter<TrackingObject.DocSentSuccess> =
        SimpleTrackingPresenter(DocumentSentConfirmationHelper.trackingScreenNameFromDocType(docType))
) : UiPresenter<Command, ViewState, ViewEffect, DocumentSentConfirmationViewModel>(
    initialState = ViewState(),
    initialCommands = listOf(Command.FetchDocInfo)
) {

    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> =
        command.publish {
            // publish lets the five handlers share one upstream subscription, and each handler
            // keeps only its own command type through ofType. The merged output mixes Commands and
            // ViewEffects, hence Observable<Any>.
            Observable.mergeArray(
                handleScreenInformation(it),
                handleHomeNavigation(it),
                handleAllDocsNavigation(it),
                handleBackNavigation(it),
                trackScreen(it)
            )
        }


    private fun handleScreenInformation(command: Observable<Command>): Observable<Command> =
        command
            .ofType<Command.FetchDocInfo>()
            .switchMapSingle {
                val hasOneInv = invoiceDao.hasOneInvoice()
                    .async()
                    .takeSingleResult()

                val hasShownFirstInvConfetti = prefDao.get(I2GPreference.HAS_SHOWN_FIRST_INVOICE_CONFETTI)
                    .async()
                    .takeSingleResult()

                // zip waits for both reads. For example, oneInv=true with firstInvShown=false
                // gives true, while oneInv=true with firstInvShown=true gives false.
                Single.zip(hasOneInv, hasShownFirstInvConfetti, BiFunction { oneInv, firstInvShown ->
                    oneInv && !firstInvShown
                })
            }
            .doOnNext {
                tracker.provideTrackable(TrackingObject.DocSentSuccess(it))
            }
            // separated handling due to reliance on tracker prior to persisting the first inv confetti
            .map {
                if (it) {
                    // The write is fire-and-forget, so the mapping to ShowFirstInvoiceInfo does
                    // not wait for it. Once the flag is stored, later lookups yield
                    // ShowGenericDocInfo.
                    prefDao.put(I2GPreference.HAS_SHOWN_FIRST_INVOICE_CONFETTI, true).asyncSubscribe()
                    Command.ShowFirstInvoiceInfo
                } else {
                    Command.ShowGenericDocInfo
                }
            }

    private fun handleHomeNavigation(command: Observable<Command>): Observable<ViewEffect> =
        command
            .ofType<Command.Home>()
            .doOnNext {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.HOME))
            }
            .map {
                ViewEffect.NavigateHome
            }

    private fun handleAllDocsNavigation(command: Observable<Command>): Observable<ViewEffect> =
        command
            .ofType<Command.SeeAllDocs>()
            .doOnNext {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SEE_ALL))
            }
            .map {
                // docType is passed along so the list opened matches the kind of document just
                // sent.
                ViewEffect.NavigateToDocList(docType)
            }

    private fun handleBackNavigation(command: Observable<Command>): Observable<ViewEffect> =
        command
            .ofType<Command.Back>()
            .doOnNext {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
            }
            .map {
                ViewEffect.NavigateBack
            }


    private fun trackScreen(command: Observable<Command>): Observable<Any> =
        command
            .ofType<Command.TrackScreen>()
            .doOnNext {
                tracker.trackScreen()
            }
            .switchMap { Observable.empty<Any>() }


    /**
     * Only the two info commands change state. Navigation and tracking commands fall through to
     * else and return the state unchanged.
     */
    override fun reducer(viewState: ViewState, command: Command) =
        when (command) {
            // The first-invoice case always uses the invoices label, whatever docType is.
            Command.ShowFirstInvoiceInfo ->
                viewState.copy(firstInvoice = true,
                               cta2Label = StringInfo(R.string.doc_sent_confirmation_cta_invoices))


            Command.ShowGenericDocInfo -> {
                // This when is an expression over the enum, so it must stay exhaustive. A new
                // DocumentType value will not compile until it gets a branch here.
                val info = when (docType) {
                    DocumentType.INVOICE -> StringInfo(R.string.doc_sent_confirmation_cta_invoices)
                    DocumentType.ESTIMATE -> StringInfo(R.string.doc_sent_confirmation_cta_estimates)
                    DocumentType.PURCHASE_ORDER -> StringInfo(R.string.doc_sent_confirmation_cta_purchase_orders)
                    DocumentType.CREDIT_MEMO -> StringInfo(R.string.doc_sent_confirmation_cta_credit_memos)
                }

                viewState.copy(firstInvoice = false,
                               cta2Label = info)
            }

            else ->
                viewState
        }

    private companion object
}
