/*
 * Turns one shared stream of commands for the MFA verify screen into a single merged stream of
 * outputs. Each branch filters one command type out of the shared stream, often pairs it with the
 * view state, and hands it to a handler or mapper built on the presenter's API manager,
 * repository, tracker or workflows. Branches using switchMap drop an in-flight inner stream when a
 * newer command of the same type arrives.
 */
package com.evmemex.mfa.verify

import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

/**
 * Implemented as a function type so it can be applied directly to the shared command stream.
 */
internal class MfaVerifyPresenterWorkflow(
    private val viewState: Observable<ViewState>,
    private val presenter: MfaVerifyPresenter
) : (Observable<Command>) -> Observable<Any> {

    override fun invoke(shared: Observable<Command>): Observable<Any> {

        // mergeArray subscribes to every branch at once, so outputs interleave in arrival order,
        // and an error reaching the merge ends the whole stream.
        return Observable.mergeArray(

            shared.ofType<Command.ResendCode>()
                .takeLatestFrom(viewState)
                .switchMapSingle(ResendCodeHandler(presenter)),

            shared.ofType<Command.Confirm>()
                .takeLatestFrom(viewState)
                .map(ConfirmHandler(presenter)),

            shared.ofType<Command.VerifyCredential>()
                .withLatestFrom(viewState, toPair())
                .switchMapSingle(VerifyCredentialHandler(presenter)),

            shared.ofType<Command.RefreshPhoneNumber>()
                .flatMapSingle {
                    // flatMapSingle lets concurrent refreshes run side by side instead of
                    // cancelling earlier ones; work runs on the io scheduler and results arrive on
                    // the ui scheduler.
                    presenter.apiManager.refreshPhoneNumber()
                        .subscribeOn(presenter.schedulers.io())
                        .observeOn(presenter.schedulers.ui())
                        .onCompleteEmitSingleUnit()
                }
                .takeLatestFrom(viewState)
                .switchMap {
                    // The success result is set before the confirmation check, so it is recorded
                    // even when phone confirmation is still pending.
                    presenter.setResult(MfaVerifyResult.Success(null))
                    // An error in the refresh or this lookup is replaced by a ShowBanner command
                    // through onErrorReturnItem.
                    presenter.repository
                        .needConfirmationForMfaSubscriber()
                        .toObservable()
                        .switchMap {needConfirmationForMfaSubscriber ->
                            if (needConfirmationForMfaSubscriber){
                                // Emits the waiting command first, then the navigation effect, in
                                // that order.
                                Observable.just(
                                    Command.WaitingForPhoneNumberConfirmed,
                                    ViewEffect.NavigatePhoneNumberConfirm
                                )
                            } else {
                                Observable.just(Command.BindingSucceed)
                            }
                        }
                }
                .onErrorReturnItem(Command.ShowBanner()),

            shared.ofType<Command.TrackScreen>().switchMap {
                // Tracking runs as a side effect; the empty observable means this branch emits
                // nothing downstream.
                presenter.tracker.trackScreen()
                presenter.tracker.trackAction(TrackingAction.Presented())
                Observable.empty()
            },

            shared.ofType<Command.TrackBack>()
                .takeLatestFrom(viewState)
                .map {
                    // Authenticator data comes from the latest view state.
                    presenter.tracker.trackAction(
                        TrackingAction.ButtonTapped(InputIdentifier.Button.BACK),
                        data = presenter.authenticatorData(it.authenticators)
                    )
                    ViewEffect.NavigateBack
                },

            shared.ofType<Command.FetchMfaAuthInfo>()
                .takeLatestFrom(viewState)
                .map { it.credentials[0] }
                .ofType<ViewState.Credential.Auth0>()
                .switchMapSingle {
                    // Only the first credential is read, and the command is dropped unless that
                    // credential is Auth0.
                    presenter.run {
                        // presenter.run brings auth0Workflow and the
                        // handleAuth0AuthenticatorsResponse extension into scope.
                        auth0Workflow.authenticators(it.token)
                            .handleAuth0AuthenticatorsResponse()
                    }
                },

            shared.ofType<Command.UpdateAuthInfo>()
                .map(UpdateAuthInfoMapper()),

            shared.ofType<Command.MfaChallenge>()
                .takeLatestFrom(viewState)
                .filter(MfaChallengeFilter())
                .switchMapSingle(MfaChallengeHandler(presenter)),

            shared.ofType<Command.TryAnotherMethod>()
                .takeLatestFrom(viewState)
                .map(TryAnotherMethodMapper(presenter)),

            shared.ofType<Command.MoneyFetchPlaidLinkToken>()
                .switchMap(PlaidLinkTokenHandler(presenter)),

            shared.ofType<Command.FetchTrustedDeviceInfo>()
                .switchMap(FetchTrustedDeviceInfoHandler(presenter)),

            shared.ofType<Command.SaveTrustedDeviceInfo>()
                .switchMap(SaveTrustedDeviceInfoHandler(presenter)),

            Observable.merge(
                shared.ofType<Command.BindingSucceed>(),
                shared.ofType<Command.I2gMoneyVerificationSuccess>(),
                shared.ofType<Command.LoginMfaCompleted>(),
                shared.ofType<Command.ProceedAfterPhoneNumberConfirmed>()
            )
                .map(LoginCompletedMapper(presenter))
        )
    }
}
