/*
 * Routes each kind of command to its own handler or mapper and merges every resulting stream into
 * one output. Commands are split by type from the incoming stream. Some branches first read the
 * latest view state, and some run a side step through the presenter before mapping. The presenter
 * supplies the work most handlers do.
 */
package com.evmemex.payments.i2gmoney.banking

import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.Command.*
import com.evmemex.payments.i2gmoney.banking.I2gMoneyBankingContract.ViewState
import com.evmemex.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * Takes the view-state stream and presenter at construction and is itself a function from a
 * command stream to an untyped result stream.
 */
internal class WorkflowCommandsFunction(
    private val viewState: Observable<ViewState>,
    private val presenter: I2gMoneyBankingPresenter
) : (Observable<Command>) -> Observable<*> {
    /**
     * Each ofType branch subscribes to the incoming stream on its own, so work done upstream of it
     * repeats per branch unless that stream is multicast. Items of every result type come out in
     * one Observable<*>, and an error in any branch ends the merged stream.
     */
    override fun invoke(sharedCommand: Observable<Command>): Observable<*> {
        return sharedCommand.run {
            // switchMap disposes a branch's running work when a newer command of the same type
            // arrives. flatMap, used for the empty-state button, phone-number saving and phone
            // verification success, lets each command's work run to the end alongside later ones.
            // withLatestFrom pairs a command with the most recent view state and drops commands
            // that arrive before any view state is emitted. doOnNext runs the presenter step
            // before the mapper. The activate-debit-card tooltip result comes 700 ms after its
            // command, on RxJava's computation scheduler by default.
            Observable.mergeArray(
                ofType<ObserveI2gMoneyData>().switchMap(observeI2gMoneyDataHandler(presenter)),
                ofType<FetchI2gMoneyBankingData>().switchMap(fetchI2gMoneyBankingDataHandler(presenter)),
                ofType<FetchTransactions>().takeLatestFrom(viewState).switchMap(fetchTransactionsHandler(presenter)),
                ofType<FetchTransactionsNextPage>().takeLatestFrom(viewState).switchMap(fetchTransactionsNextPageHandler(presenter)),
                ofType<ShowInitialTransactions>().switchMap(showInitialTransactionsHandler(presenter)),
                ofType<NotifyError>().map(NotifyErrorMapper),
                ofType<OpenPlaidOnboarding>().map(OpenPlaidOnboardingMapper),
                ofType<TriggerLearnMore>().map(triggerLearnMoreHandler(presenter)),
                ofType<DebitCardClicked>().map(debitCardClickedHandler(presenter)),
                ofType<EmptyStatePrimaryButtonClicked>().takeLatestFrom(viewState).flatMap(emptyStatePrimaryButtonClickedHandler(presenter)),
                ofType<ApplyNowClicked>().switchMap(applyNowClickedHandler(presenter)),
                ofType<SavePhoneNumberToProceedKyc>().flatMap(savePhoneNumberToProceedKycHandler(presenter)),
                ofType<TriggerKycForm>().map(triggerKycFormHandler(presenter)),
                ofType<TriggerAddPhoneNumberFlow>().map(TriggerAddPhoneNumberFlowMapper),
                ofType<TriggerOffline>().map(TriggerOfflineMapper),
                ofType<VerifyPhoneNumberSuccess>().map(VerifyPhoneNumberSuccessMapper).flatMap(VerifyPhoneNumberSuccessHandler),
                ofType<TriggerPlaidResult>().withLatestFrom(viewState).switchMap(triggerPlaidResultHandler(presenter)),
                ofType<LinkBankExit>().doOnNext(linkBankExitHandler(presenter)).map(LinkBankExitSuccessMapper),
                ofType<PaymentProhibitedAccountCheck>().withLatestFrom(viewState).switchMap(paymentProhibitedAccountCheckHandler(presenter)),
                ofType<SupportButtonClicked>().switchMap(supportButtonClickedHandler(presenter)),
                ofType<LinkBankClicked>().doOnNext(linkBankClickedTracker(presenter)).switchMap(linkBankClickedHandler(presenter)),
                ofType<VerifyBankClicked>().doOnNext(verifyBankClickedTracker(presenter)).switchMap(VerifyBankClickedMapper),
                ofType<DebitCardSupportClicked>().doOnNext(debitCardSupportClickedTracker(presenter)).map(DebitCardSupportMapper),
                ofType<DebitCardEducationalPanelDismissClicked>().takeLatestFrom(viewState).switchMap(debitCardEducationalPanelDismissHandler(presenter)),
                ofType<TriggerActivateDebitCardTooltip>().delay(700L, TimeUnit.MILLISECONDS).map(ShowActivateDebitCardTooltipMapper),
                ofType<TrackDismissTooltip>().doOnNext(trackDismissTooltipTracker(presenter)).map(TrackDismissTooltipMapper),
                ofType<CheckPaymentOptionsAvailability>().switchMap(checkPaymentOptionsAvailabilityHandler(presenter))
            )
        }
    }
}
