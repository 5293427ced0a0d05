/*
 * Routes the debit card screen's commands to the code that handles them and merges everything they
 * produce into one output stream. A workflow object receives the command stream and splits it by
 * command class with `ofType`. Each class goes to its own handler, tracker or effect mapper, built
 * around the shared presenter. Some branches also read the latest view state first. The results
 * come back together through `mergeArray` as a single `ObservableSource<Any>`, with no type of
 * their own.
 */
package com.evmemex.payments.i2gmoney.banking.debitcard

import com.evmemex.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.withLatestFrom

/**
 * A function from the command stream to an output stream, so it can be passed wherever such a
 * transformer is expected. `presenter` is handed to every handler and tracker that needs it.
 * `viewState` is read only by the branches that join commands with state. In the `withLatestFrom`
 * branches, a command that arrives before `viewState` has emitted anything is dropped and produces
 * no output.
 */
private class DebitCardPresenterWorkflow1(
        private val viewState: Observable<DebitCardContract.ViewState>,
        private val presenter: DebitCardPresenter
) : (Observable<DebitCardContract.Command>) -> ObservableSource<Any> {

    /**
     * Each `Handler(presenter)::invoke` argument is a bound reference, so its handler is built
     * once for each call of this method. That one handler then serves every command on its branch.
     * Every `ofType` branch subscribes to `shared` on its own, so the source gets one subscription
     * per branch. `ofType` also matches subclasses of a command class. A command of a class that
     * no branch selects produces no output.
     */
    override fun invoke(shared: Observable<DebitCardContract.Command>): ObservableSource<Any> {

        // `mergeArray` passes on outputs in the order they are emitted, across all branches. It
        // does not delay errors, so an error from any branch ends the whole output and disposes
        // every other branch. The operator after `ofType` decides how overlapping commands behave.
        // `switchMap` cancels the previous inner stream: if two FetchStatements commands arrive
        // close together, the first handler's stream is disposed and only the second one's results
        // come out. `flatMap`, used for VerifyPhoneNumberSuccess and LinkBankExit, lets inner
        // streams run side by side. `map` turns each command into exactly one output. `doOnNext`
        // runs the tracker before the command reaches the next operator. With
        // `withLatestFrom(viewState)`, a command is paired with the most recent state: if states
        // S1 and then S2 were emitted, a TriggerToggle is handled together with S2.
        return Observable.mergeArray(

                // ObserveData
                shared.ofType(DebitCardContract.Command.ObserveData::class.java)
                        .switchMap(
                                ObserveDataHandler(presenter)::invoke
                        ),

                // FetchBankingData
                shared.ofType(DebitCardContract.Command.FetchBankingData::class.java)
                        .switchMap(
                                FetchBankingDataHandler(presenter)::invoke
                        ),

                // FetchStatements
                shared.ofType(DebitCardContract.Command.FetchStatements::class.java)
                        .switchMap(
                                FetchStatementsHandler(presenter)::invoke
                        ),

                // StatementDetails
                shared.ofType(DebitCardContract.Command.StatementClicked::class.java)
                        .doOnNext(
                                StatementClickedTracker(presenter)::invoke
                        )
                        .map(
                                StatementDetailsEffect::invoke
                        ),

                // TriggerManualTransfer
                shared.ofType(DebitCardContract.Command.TriggerManualTransfer::class.java)
                        .withLatestFrom(viewState)
                        .map(
                                TriggerManualTransferHandler(presenter)::invoke
                        ),

                // ManualTransfer
                shared.ofType(DebitCardContract.Command.ProceedWithManualTransfer::class.java)
                        .doOnNext(
                                ProceedWithManualTransferTracker(presenter)::invoke
                        )
                        .map(
                                ManualTransferEffect::invoke
                        ),

                // Toggle
                shared.ofType(DebitCardContract.Command.TriggerToggle::class.java)
                        .withLatestFrom(viewState)
                        .switchMap(
                                TriggerToggleHandler(presenter)::invoke
                        ),

                // UpdateState
                shared.ofType(DebitCardContract.Command.UpdateState::class.java)
                        .map(
                                AdapterDataEffect::invoke
                        ),

                // TriggerPhoneNumberClicked
                shared.ofType(DebitCardContract.Command.PhoneNumberClicked::class.java)
                        .doOnNext(PhoneNumberClickedTracker(presenter)::invoke)
                        .map(PhoneNumberEffect::invoke),

                // RefreshList
                shared.ofType(DebitCardContract.Command.TriggerRerenderItems::class.java)
                        .map(
                                RerenderItemsEffect::invoke
                        ),

                // SupportButtonClicked
                shared.ofType(DebitCardContract.Command.SupportButtonClicked::class.java)
                        .doOnNext(
                                SupportButtonClickedTracker(presenter)::invoke
                        )
                        .switchMap(
                                SupportButtonClickedHandler(presenter)::invoke
                        ),

                // LearnMore
                shared.ofType(DebitCardContract.Command.TriggerLearnMore::class.java)
                        .doOnNext(
                                TriggerLearnMoreTracker(presenter)::invoke
                        )
                        .map(LearnMoreEffect::invoke),

                // Limits
                shared.ofType(DebitCardContract.Command.TriggerLimits::class.java)
                        .doOnNext(
                                TriggerLimitsTracker(presenter)::invoke
                        )
                        .map(
                                LimitsEffect::invoke
                        ),

                // FetchCustomerAddress
                shared.ofType(DebitCardContract.Command.FetchCustomerAddress::class.java)
                        .switchMap(
                                FetchCustomerAddressHandler(presenter)::invoke
                        ),

                // TriggerAdaChat
                shared.ofType(DebitCardContract.Command.TriggerAdaChat::class.java)
                        .switchMap(
                                TriggerAdaChatHandler(presenter)::invoke
                        ),

                // TriggerZendesk
                shared.ofType(DebitCardContract.Command.TriggerZendesk::class.java)
                        .switchMap(
                                TriggerZendeskHandler(presenter)::invoke
                        ),

                // TrackCopyBankDetails
                shared.ofType(DebitCardContract.Command.TrackCopyBankDetails::class.java)
                        .doOnNext(
                                TrackCopyBankDetailsTracker(presenter)::invoke
                        )
                        .map(CopyBankDetailsCommand::invoke),

                // TriggerBankLinking
                shared.ofType(DebitCardContract.Command.TriggerBankLinking::class.java)
                        .switchMap(
                                TriggerBankLinkingHandler(presenter)::invoke
                        ),

                // BankLinkingComplete
                shared.ofType(DebitCardContract.Command.BankLinkingComplete::class.java)
                        .takeLatestFrom(viewState)
                        .switchMap(
                                BankLinkingCompleteHandler(presenter)::invoke
                        ),

                // TriggerPlaidResult
                shared.ofType(DebitCardContract.Command.TriggerPlaidResult::class.java)
                        .withLatestFrom(viewState)
                        .switchMap(
                                TriggerPlaidResultHandler(presenter)::invoke
                        ),

                // VerifyPhoneNumberSuccess: map to the link token, then flat-map it
                shared.ofType(DebitCardContract.Command.VerifyPhoneNumberSuccess::class.java)
                        .map(LinkTokenMapper::invoke)
                        .flatMap(LinkTokenFlatMapper::invoke),

                // Link flow exit
                shared.ofType(DebitCardContract.Command.LinkBankExit::class.java)
                        .flatMap(
                                LinkBankExitHandler(presenter)::invoke
                        ),

                // Transfer funds success
                shared.ofType(DebitCardContract.Command.TransferFundSuccess::class.java)
                        .map(
                                SnackbarEffect::invoke
                        ),

                // TriggerBack
                shared.ofType(DebitCardContract.Command.TriggerBack::class.java)
                        .takeLatestFrom(viewState)
                        .map(
                                TriggerBackHandler(presenter)::invoke
                        ),

                // TriggerBankLinkingDialog
                shared.ofType(DebitCardContract.Command.TriggerBankLinkingDialog::class.java)
                        .map(
                                ConfirmationDialogEffect::invoke
                        ),

                // TriggerVerifyMicroDeposit
                shared.ofType(DebitCardContract.Command.TriggerVerifyMicroDeposit::class.java)
                        .map(
                                VerifyMicroDepositEffect::invoke
                        ),

                // TriggerVerifyMicroDepositComplete
                shared.ofType(DebitCardContract.Command.TriggerVerifyMicroDepositComplete::class.java)
                        .takeLatestFrom(viewState)
                        .switchMap(
                                TriggerVerifyMicroDepositCompleteHandler(presenter)::invoke
                        ),

                // TriggerDismissBankLinkCard
                shared.ofType(DebitCardContract.Command.TriggerDismissBankLinkCard::class.java)
                        .switchMap(
                                TriggerDismissBankLinkCardHandler(presenter)::invoke
                        ),

                // TriggerBankLinkingFromCard
                shared.ofType(DebitCardContract.Command.TriggerBankLinkingFromCard::class.java)
                        .takeLatestFrom(viewState)
                        .doOnNext(
                                TriggerBankLinkingFromCardTracker(presenter)::invoke
                        )
                        .switchMap(
                                TriggerBankLinkingFromCardHandler(presenter)::invoke
                        )
        )
    }
}
