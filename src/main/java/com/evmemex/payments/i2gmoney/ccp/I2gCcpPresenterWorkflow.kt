/*
 * Turns a stream of screen commands into one merged stream of results by sending each command type
 * to its own presenter handler. Each branch filters the shared command stream by type and maps it
 * to a handler call or straight to a fixed view effect. Some branches first combine the command
 * with the current view state. Handler results and view effects come out as one untyped stream, so
 * a consumer must check the type of each item.
 */
package com.evmemex.payments.i2gmoney.ccp

import com.evmemex.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Implements a function type so it can be passed wherever a transform from a command stream to an
 * output source is expected; it keeps no state beyond the view-state stream and presenter it is
 * given.
 */
internal class I2gCcpPresenterWorkflow(
    private val viewState: Observable<I2gCcpContract.ViewState>,
    private val presenter: I2gCcpPresenter
) : (Observable<I2gCcpContract.Command>) -> ObservableSource<Any> {
    /**
     * Merges all branches, so any branch that errors ends the whole output stream. In the
     * switchMap and switchMapSingle branches, a new command of the same type drops the result of
     * the earlier one that is still running. For example, a second NextFetch during a fetch means
     * only the second fetch's data comes out. The withLatestFrom branches pair each command with
     * the last view state and drop commands that arrive before any state has been emitted. The
     * doOnNext branches run the presenter side effect before emitting their navigation or
     * deep-link effect.
     */
    override fun invoke(shared: Observable<I2gCcpContract.Command>): ObservableSource<Any> = Observable.mergeArray(
        shared.ofType<I2gCcpContract.Command.I2gMoneySettingsData.Observe>().switchMap(presenter::observeI2gMoneySettings),
        shared.ofType<I2gCcpContract.Command.GetAdyenAppleGooglePayAvailable>()
            .switchMapSingle(presenter::getAdyenAppleGooglePayAvailable)
            .map { I2gCcpContract.Command.UpdateAdyenAppleGooglePayAvailableState(it) },


        shared.ofType<I2gCcpContract.Command.CardPaymentsTransaction.TryInitialFetch>()
            .takeLatestFrom(viewState)
            .switchMap(presenter::tryInitialFetchDataTransaction),
        shared.ofType<I2gCcpContract.Command.CardPaymentsTransaction.NextFetch>()
            .takeLatestFrom(viewState)
            .switchMap(presenter::fetchDataTransaction),
        shared.ofType<I2gCcpContract.Command.CardPaymentsTransaction.Update>()
            .withLatestFrom(viewState)
            .switchMap(presenter::fetchDataTransaction),


        shared.ofType<I2gCcpContract.Command.TryShowFirstTimeBankLinkingPopup>()
            .switchMap(presenter::tryShowFirstTimeBankLinkingPopup),
        shared.ofType<I2gCcpContract.Command.I2gMoneySettingsData.Sync>()
            .switchMap(presenter::syncI2gMoneySettings),
        shared.ofType<I2gCcpContract.Command.HandleLimitsClick>()
            .map(presenter::handleLimitsClick),
        shared.ofType<I2gCcpContract.Command.HandleBannerLinkBankActionClick>()
            .doOnNext(presenter::handleBannerLinkBankActionClick)
            .map { I2gCcpContract.ViewEffect.NavigateToBankLinking },
        shared.ofType<I2gCcpContract.Command.HandleBannerVerifyBankActionClick>()
            .doOnNext(presenter::handleBannerVerifyBankActionClick)
            .map { I2gCcpContract.ViewEffect.NavigateToVerifyMicroDeposit },
        shared.ofType<I2gCcpContract.Command.HandleTransactionClick>()
            .withLatestFrom(viewState)
            .switchMap(presenter::handleTransactionClick),
        shared.ofType<I2gCcpContract.Command.HandleOnboardingButtonClick>()
            .withLatestFrom(viewState)
            .switchMap(presenter::handleOnboardingForAccountClick),
        shared.ofType<I2gCcpContract.Command.HandlePayoutInfoClick>()
            .switchMapSingle(presenter::handlePayoutInfoClick),
        shared.ofType<I2gCcpContract.Command.HandleTransactionFeesInfoClick>()
            .switchMapSingle(presenter::handleTransactionFeesInfoClick),
        shared.ofType<I2gCcpContract.Command.HandleStripeMigrationInfoClick>()
            .switchMapSingle(presenter::handleStripeMigrationInfoClick),
        shared.ofType<I2gCcpContract.Command.HandlePendingInfoButtonClick>()
            .doOnNext(presenter::handlePendingInfoButtonClick)
            .map { I2gCcpContract.ViewEffect.OpenDeepLink(it.deepLink) },
        shared.ofType<I2gCcpContract.Command.AddPhoneNumber>()
            .switchMap(presenter::handleAddPhoneNumberClicked),
        shared.ofType<I2gCcpContract.Command.SavePhoneNumberToProceedKycApplication>()
            .switchMap(presenter::handleSavePhoneNumberToProceedKycApplication),
        shared.ofType<I2gCcpContract.Command.ShowKycApplication>()
            .map(presenter::handleShowKycApplication),
        shared.ofType<I2gCcpContract.Command.ShowOffline>()
            .map { I2gCcpContract.ViewEffect.ErrorOffline },
        shared.ofType<I2gCcpContract.Command.ShowError>()
            .map { I2gCcpContract.ViewEffect.ErrorSnackbar(it.error) },
        shared.ofType<I2gCcpContract.Command.ProhibitedAccountCheck>()
            .withLatestFrom(viewState)
            .switchMap(presenter::handleProhibitedAccountCheck),
        shared.ofType<I2gCcpContract.Command.SupportButtonClicked>()
            .switchMap(presenter::handleSupportButtonClicked),
        shared.ofType<I2gCcpContract.Command.CheckForceCcpState>()
            .withLatestFrom(viewState)
            .switchMap(presenter::handleForceUpdate)
    )
}
