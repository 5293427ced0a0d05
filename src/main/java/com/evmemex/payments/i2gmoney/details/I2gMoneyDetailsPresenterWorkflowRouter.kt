/*
 * Splits the details screen's single command stream by command class and turns each kind into its
 * own stream of results, then merges them all into one ObservableSource<Any>. The class implements
 * the function type, so an instance can be passed anywhere such a function is expected. Commands
 * that need the current screen state are paired with viewState before their step runs. Click
 * commands pass through a tracking step in doOnNext before they navigate. Subscribing to the
 * merged result subscribes to the incoming stream once per command kind, 29 times, so a cold
 * upstream would repeat its work for each of them unless it is shared.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Routes each command type from the shared command stream to its handler and
 * merges all resulting streams into one.
 */
class I2gMoneyDetailsPresenterWorkflowRouter(
    private val viewState: Observable<I2gMoneyDetailsContract.ViewState>,
    private val presenter: I2gMoneyDetailsPresenter
) : (Observable<I2gMoneyDetailsContract.Command>) -> ObservableSource<Any> {
    /**
     * The operator chosen for each kind sets how repeats behave. switchMap cancels the previous
     * inner run when a newer command of the same kind arrives; for example, a second
     * Availability.Check drops any pending result of the first. map turns each command into
     * exactly one value at once. flatMap keeps every inner stream running, so two quick footer
     * clicks both navigate. withLatestFrom drops any command that arrives before viewState has
     * emitted. mergeArray interleaves results in the order they are emitted, not in argument
     * order, and an error from any single branch ends the whole merged stream.
     */
    override operator fun invoke(sharedCommand: Observable<I2gMoneyDetailsContract.Command>): ObservableSource<Any> = 
        Observable.mergeArray(
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.Availability.Check::class.java).switchMap(checkAvailabilityStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.Availability.Update::class.java).map(availabilityUpdateToSyncStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.ExternalBankDetails.Sync::class.java).switchMap(syncExternalBankDetailsStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.ExternalBankDetails.Observe::class.java).switchMap(observeExternalBankDetailsStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.I2gMoneyBanking.Observe::class.java).switchMap(observeBankingStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.I2gMoneyCcp.Observe::class.java).switchMap(observeCcpStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.InstantPayout.Observe::class.java).switchMap(observeInstantPayoutStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.I2gMoneyCcp.ForceCcpState::class.java).switchMap(forceCcpToggleStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.UnlinkBankAccountClicked::class.java).withLatestFrom(viewState).doOnNext(trackUnlinkBankAccountClickedStep(presenter)).switchMap(unlinkBankAccountClickedStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.UnlinkBankAccountConfirmed::class.java).takeLatestFrom(viewState).switchMap(unlinkBankAccountStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.UpdateAdapterData::class.java).map(showAdapterDataStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.TriggerPlaidResult::class.java).withLatestFrom(viewState).switchMap(triggerPlaidResultStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.LinkBankExit::class.java).withLatestFrom(viewState).map(linkBankExitStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.OpenPlaidOnboarding::class.java).map(openPlaidOnboardingStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.OpenPhoneVerification::class.java).map(openPhoneVerificationStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.LinkBankClicked::class.java).takeLatestFrom(viewState).switchMap(unlinkedStateActionStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.ExternalBankFooterLinkClicked::class.java).doOnNext(externalBankFooterTrackerStep(presenter)).flatMap(externalBankFooterNavigateStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.BankingInfoClicked::class.java).doOnNext(bankingInfoTrackerStep(presenter)).flatMap(bankingInfoDeeplinkStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.CcpInfoClicked::class.java).doOnNext(ccpInfoTrackerStep(presenter)).flatMap(ccpInfoDeeplinkStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.CcpFooterLinkClicked::class.java).doOnNext(ccpFooterTrackerStep(presenter)).flatMap(ccpFooterDeeplinkStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.CcpChargeACardFooterLinkClicked::class.java).doOnNext(ccpChargeACardTrackerStep(presenter)).flatMap(ccpChargeACardNavigateStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.InstantPayoutFooterLinkClicked::class.java).doOnNext(trackInstantPayoutFooterLinkClickedStep(presenter)).flatMap(instantPayoutFooterLinkDeeplinkStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.InstantPayoutBannerLinkClicked::class.java).doOnNext(trackInstantPayoutBannerLinkClickedStep(presenter)).flatMap(instantPayoutBannerLinkDeeplinkStep),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.TriggerBankingToggle::class.java).withLatestFrom(viewState).switchMap(handleBankingToggleStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.TriggerCcpToggle::class.java).withLatestFrom(viewState).switchMap(handleCcpToggleStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.TriggerInstantPayoutToggle::class.java).withLatestFrom(viewState).switchMap(handleTriggerInstantPayoutToggleStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.UpdateInstantPayout::class.java).withLatestFrom(viewState).switchMap(handleUpdateInstantPayoutStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.SupportButtonClicked::class.java).switchMap(handleSupportButtonClickedStep(presenter)),
            sharedCommand.ofType(I2gMoneyDetailsContract.Command.PaymentProhibitedAccountCheck::class.java).withLatestFrom(viewState).switchMap(handleProhibitedAccountCheckStep(presenter))
        )
}
