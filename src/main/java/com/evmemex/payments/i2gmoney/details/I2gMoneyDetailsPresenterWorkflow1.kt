package com.evmemex.payments.i2gmoney.details

import com.evmemex.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Routes each command type from the shared command stream to its handler and
 * merges all resulting streams into one.
 */
class I2gMoneyDetailsPresenterWorkflow1(
    private val viewState: Observable<I2gMoneyDetailsContract.ViewState>,
    private val presenter: I2gMoneyDetailsPresenter
) : (Observable<I2gMoneyDetailsContract.Command>) -> ObservableSource<Any> {
    /**
     * Each branch subscribes to sharedCommand on its own, so the source must be multicast or its
     * upstream runs once per branch. ofType routes each command only to the branch for its class.
     * switchMap disposes the previous inner stream when a newer command of the same type arrives,
     * so only the latest check, sync, toggle or unlink result is emitted. The footer, banner and
     * info clicks use flatMap, so every click's result is kept, and doOnNext runs their side
     * effect before that mapping. withLatestFrom drops any command that arrives before viewState
     * has emitted once. Each such command is then paired with the most recent view state rather
     * than waiting for a new one. mergeArray emits results in arrival order across branches. An
     * error from any branch terminates the whole merged stream.
     */
    override operator fun invoke(sharedCommand: Observable<I2gMoneyDetailsContract.Command>): ObservableSource<Any> = 
        Observable.mergeArray(
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.Availability.Check::class.java).switchMap(workflowStep1(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.Availability.Update::class.java).map(workflowStep2),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.ExternalBankDetails.Sync::class.java).switchMap(workflowStep3(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.ExternalBankDetails.Observe::class.java).switchMap(workflowStep4(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.I2gMoneyBanking.Observe::class.java).switchMap(workflowStep5(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.I2gMoneyCcp.Observe::class.java).switchMap(workflowStep6(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.InstantPayout.Observe::class.java).switchMap(workflowStep7(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.I2gMoneyCcp.ForceCcpState::class.java).switchMap(workflowStep8),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.UnlinkBankAccountClicked::class.java).withLatestFrom(viewState).doOnNext(workflowStep9(presenter)).switchMap(workflowStep10(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.UnlinkBankAccountConfirmed::class.java).takeLatestFrom(viewState).switchMap(workflowStep11(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.UpdateAdapterData::class.java).map(workflowStep12),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.TriggerPlaidResult::class.java).withLatestFrom(viewState).switchMap(workflowStep13(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.LinkBankExit::class.java).withLatestFrom(viewState).map(workflowStep14(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.OpenPlaidOnboarding::class.java).map(workflowStep15),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.OpenPhoneVerification::class.java).map(workflowStep16),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.LinkBankClicked::class.java).takeLatestFrom(viewState).switchMap(workflowStep17(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.ExternalBankFooterLinkClicked::class.java).doOnNext(workflowStep18(presenter)).flatMap(workflowStep19),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.BankingInfoClicked::class.java).doOnNext(workflowStep20(presenter)).flatMap(workflowStep21),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.CcpInfoClicked::class.java).doOnNext(workflowStep22(presenter)).flatMap(workflowStep23),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.CcpFooterLinkClicked::class.java).doOnNext(workflowStep24(presenter)).flatMap(workflowStep25),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.CcpChargeACardFooterLinkClicked::class.java).doOnNext(workflowStep26(presenter)).flatMap(workflowStep27),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.InstantPayoutFooterLinkClicked::class.java).doOnNext(workflowStep28(presenter)).flatMap(workflowStep29),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.InstantPayoutBannerLinkClicked::class.java).doOnNext(workflowStep30(presenter)).flatMap(workflowStep31),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.TriggerBankingToggle::class.java).withLatestFrom(viewState).switchMap(workflowStep32(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.TriggerCcpToggle::class.java).withLatestFrom(viewState).switchMap(workflowStep33(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.TriggerInstantPayoutToggle::class.java).withLatestFrom(viewState).switchMap(workflowStep34(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.UpdateInstantPayout::class.java).withLatestFrom(viewState).switchMap(workflowStep35(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.SupportButtonClicked::class.java).switchMap(workflowStep36(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.PaymentProhibitedAccountCheck::class.java).withLatestFrom(viewState).switchMap(workflowStep37(presenter))
        )
}
