/*
 * Drives a bank-account linking screen that either links a Plaid-selected account directly or
 * starts a micro-deposit check, with phone verification first. Commands from the view go through
 * one shared workflow: some become view effects, and others start repository calls whose results
 * turn into more commands such as ShowLoading, HideLoading, TriggerSuccess or TriggerOffline. The
 * reducer keeps three values in state: the loading flag, which linking path the user chose and the
 * Plaid customer token. The Plaid result branch reads the last two, so both must be set before
 * that result arrives.
 */
package com.evmemex.payments.i2gmoney.microdeposit

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.controller.BaseController
import com.evmemex.payments.i2gmoney.data.BankLinkSource
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.rx.takeLatestFrom
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Both collaborators have defaults so the presenter can be built with no arguments, and tests can
 * pass their own. The page result set on success comes from the ResultHandler delegate.
 */
class MicroDepositPresenter(
    private val repository: MicroDepositRepository = MicroDepositRepository(),
    private val tracker: MicroDepositTracker = MicroDepositTracker(),
) : UiPresenter<MicroDepositContract.Command, MicroDepositContract.ViewState, MicroDepositContract.ViewEffect, View>(MicroDepositContract.ViewState()),
    PresenterResult<Any> by ResultHandler() {
    /**
     * Runs once per presenter instance, so the screen-presented event is counted on each
     * construction, not on each view bind.
     */
    init {
        tracker.screenPresented()
    }

    override fun workflow(
        command: Observable<MicroDepositContract.Command>,
        viewState: Observable<MicroDepositContract.ViewState>
    ): Observable<Any> =
        command.publish {
            // publish shares one subscription to the command stream across every ofType branch, so
            // each command is routed only to the branches matching its type.
            Observable.mergeArray(
                it.ofType<MicroDepositContract.Command.LinkBankAccount>()
                    .takeLatestFrom(viewState)
                    .doOnNext { tracker.linkDifferentAccountTapped() }
                    .switchMap {
                        // switchMap drops any OTP request still running when a new tap arrives, so
                        // repeated taps lead to a single phone-verification navigation.
                        handleInitOtp(I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING)
                    },
                it.ofType<MicroDepositContract.Command.VerifyMicroDeposit>()
                    .doOnNext { tracker.verifyMicroDepositTapped() }
                    .switchMap {
                        // Same OTP flow as above, but with the micro-deposit scope, which is
                        // carried into the navigation effect so the verification screen knows
                        // which path it serves.
                        handleInitOtp(I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.MICRO_DEPOSIT)
                    },
                it.ofType<MicroDepositContract.Command.TriggerOffline>()
                    .map { MicroDepositContract.ViewEffect.ShowOffline },
                it.ofType<MicroDepositContract.Command.TriggerError>()
                    .map { MicroDepositContract.ViewEffect.ShowError(it.cause) },
                it.ofType<MicroDepositContract.Command.TriggerPlaidResult>()
                    .withLatestFrom(viewState)
                    .switchMap { (result, state) ->
                        if (result.isMicroDeposit) {
                            // A micro-deposit result needs only the public token; the customer
                            // token and link source in state are not used on this path.
                            initiateMicroDeposit(result.plaidPublicToken)
                        } else {
                            // withLatestFrom pairs the result with the latest state and drops
                            // results that arrive before any state is emitted. The customer token
                            // comes from a SavePlaidCustomerToken command and the link source from
                            // whichever button was tapped.
                            handleBankLinking(
                                state.plaidCustomerToken,
                                result.plaidPublicToken,
                                result.plaidAccountId,
                                state.bankLinkSource,
                            )
                        }
                    },
                it.ofType<MicroDepositContract.Command.TriggerBack>()
                    .doOnNext { tracker.dismiss() }
                    .map { MicroDepositContract.ViewEffect.NavigateBack },
                it.ofType<MicroDepositContract.Command.TriggerSuccess>()
                    .map {
                        // Success is recorded before the back navigation so the calling page sees
                        // it when this screen closes.
                        setResult(BaseController.PageResult.Result.SUCCESS)
                        MicroDepositContract.ViewEffect.NavigateBack
                    },
                it.ofType<MicroDepositContract.Command.OpenPlaidOnboarding>()
                    .map { MicroDepositContract.ViewEffect.NavigateToPlaid(it.token) },
                it.ofType<MicroDepositContract.Command.TriggerInstantPayoutRtpIneligibleDialog>()
                    .map {
                        // The ineligible-dialog path also counts as success, because the account
                        // was already linked before this check ran.
                        setResult(BaseController.PageResult.Result.SUCCESS)
                        MicroDepositContract.ViewEffect.ShowInstantPayoutRtpIneligibleDialog
                    },
            )
        }

    /**
     * The repository stream may emit Loading before a final result, so it yields ShowLoading first
     * and later either HideLoading plus the navigation effect or an offline or error pair.
     */
    private fun handleInitOtp(
        tokenScope: I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope

    ): Observable<Any> =
        repository.initiateOtp(tokenScope.source)
            .flatMap { result ->
                result.handleResult { (token, phoneNumber) ->
                    Observable.just(
                        MicroDepositContract.Command.HideLoading,
                        MicroDepositContract.ViewEffect.NavigateToVerifyPhoneNumber(
                            token,
                            phoneNumber,
                            tokenScope
                        ),
                    )
                }
            }

    /**
     * Tracking runs in doOnNext before flatMap, so a linked account is tracked even if the later
     * eligibility check fails.
     */
    private fun handleBankLinking(
        customerToken: String,
        plaidPublicToken: String,
        plaidAccountId: String,
        bankLinkSource: BankLinkSource
    ): Observable<Any> =
        repository.linkBankAccount(plaidPublicToken, plaidAccountId, customerToken)
            .doOnNext { result ->
                if (result is MicroDepositRepository.Result.Success) {
                    // Picks the analytics event from the path set by the reducer. For example, a
                    // LinkBankAccount tap followed by a successful link calls bankLinked.
                    when (bankLinkSource) {
                        BankLinkSource.INSTANT_BANK_LINK -> tracker.bankLinked()
                        BankLinkSource.MICRO_DEPOSIT_LINK -> tracker.bankLinkedAfterMircoDeposit()
                    }
                }
            }
            .flatMap { result ->
                result.handleResult {
                    // Runs only after a successful link. Its boolean picks between the dialog
                    // command and the plain success command, and each is preceded by HideLoading.
                    repository.checkInstantPayoutRtpIneligible()
                        .toObservable()
                        .flatMap { isInstantPayoutRtpIneligible ->
                            if (isInstantPayoutRtpIneligible) {
                                Observable.just(
                                    MicroDepositContract.Command.HideLoading,
                                    MicroDepositContract.Command.TriggerInstantPayoutRtpIneligibleDialog,
                                )
                            } else {
                                Observable.just(
                                    MicroDepositContract.Command.HideLoading,
                                    MicroDepositContract.Command.TriggerSuccess,
                                )
                            }
                        }
                }
            }

    /**
     * Mirrors handleBankLinking without the eligibility check: success leads straight to
     * HideLoading and TriggerSuccess.
     */
    private fun initiateMicroDeposit(plaidPublicToken: String): Observable<Any> =
        repository.initiateMicroDeposit(plaidPublicToken)
            .doOnNext { result ->
                if (result is MicroDepositRepository.Result.Success) {
                    tracker.microDepositAuthorised()
                }
            }
            .flatMap { result ->
                result.handleResult {
                    Observable.just(
                        MicroDepositContract.Command.HideLoading,
                        MicroDepositContract.Command.TriggerSuccess,
                    )
                }
            }


    /**
     * Commands without a state change, such as TriggerBack or the navigation triggers, fall to
     * else and keep the state unchanged.
     */
    override fun reducer(
        viewState: MicroDepositContract.ViewState,
        command: MicroDepositContract.Command
    ): MicroDepositContract.ViewState =
        when (command) {
            is MicroDepositContract.Command.TriggerOffline,
            is MicroDepositContract.Command.TriggerError,
            MicroDepositContract.Command.HideLoading,
                -> viewState.copy(isLoading = false)

            is MicroDepositContract.Command.ShowLoading -> viewState.copy(isLoading = true)
            is MicroDepositContract.Command.LinkBankAccount -> viewState.copy(bankLinkSource = BankLinkSource.INSTANT_BANK_LINK)
            is MicroDepositContract.Command.VerifyMicroDeposit -> viewState.copy(bankLinkSource = BankLinkSource.MICRO_DEPOSIT_LINK)
            is MicroDepositContract.Command.SavePlaidCustomerToken -> viewState.copy(plaidCustomerToken = command.token)

            else -> viewState
        }

    /**
     * Maps every repository result to a command sequence, so callers only supply the success
     * branch. Offline and Error always clear loading before the failure command, so the spinner
     * never stays on after a failure.
     */
    private fun <T> MicroDepositRepository.Result<T>.handleResult(onSuccess: (T) -> Observable<Any>): Observable<Any> =
        when (this) {
            is MicroDepositRepository.Result.Success -> onSuccess(data)
            is MicroDepositRepository.Result.Offline -> Observable.just(
                MicroDepositContract.Command.HideLoading,
                MicroDepositContract.Command.TriggerOffline,
            )

            is MicroDepositRepository.Result.Error -> Observable.just(
                MicroDepositContract.Command.HideLoading,
                MicroDepositContract.Command.TriggerError(cause),
            )

            // Loading emits ShowLoading only, because the same stream is expected to emit its
            // final result afterwards.
            MicroDepositRepository.Result.Loading -> Observable.just(MicroDepositContract.Command.ShowLoading)
        }

    /**
     * Adding the results subscription to subs ties its lifetime to this binding, so it is disposed
     * together with the other view subscriptions.
     */
    override fun onPostBind(viewModel: View, subs: CompositeDisposable) {
        subs += viewModel.connectResults()
    }

    private companion object

}
